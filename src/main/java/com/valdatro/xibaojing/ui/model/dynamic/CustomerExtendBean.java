/*
 * Describes one extended customer property: its id, name and type, the options it can take, the
 * selected value in two forms, a timestamp and the last edit record, all read-only through
 * getters.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class CustomerExtendBean implements Serializable {
    private String id;
    private LogBean log;
    private String name;
    private List<OptionBean> optionList;
    /**
     * This is a boxed Long, so it is null when absent, and unboxing it into a long then throws
     * NullPointerException.
     */
    private Long proTime;
    /**
     * The selection is held both as a single string and as a list of strings; nothing here keeps
     * the two in agreement, so a reader should use one form consistently.
     */
    private String propOption;
    private List<String> propOptionList;
    private String propVal;
    private String type;

    public String getId() {
        return id;
    }

    public LogBean getLog() {
        return log;
    }

    public String getName() {
        return name;
    }

    public List<OptionBean> getOptionList() {
        return optionList;
    }

    public Long getProTime() {
        return proTime;
    }

    public String getPropOption() {
        return propOption;
    }

    public List<String> getPropOptionList() {
        return propOptionList;
    }

    public String getPropVal() {
        return propVal;
    }

    public String getType() {
        return type;
    }

    public static class OptionBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 最近一次修改记录
     */
    public static class LogBean implements Serializable {
        private Long createtime;
        private String operator;
        private String position;

        public Long getCreatetime() {
            return createtime;
        }

        public String getOperator() {
            return operator;
        }

        public String getPosition() {
            return position;
        }
    }
}
