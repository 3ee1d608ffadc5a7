/*
 * Static helpers that start Glide requests into an ImageView from a URL string, file, Uri or
 * drawable resource id, each choosing a scale transform, placeholders or animation settings. Every
 * call starts from Glide.with(context), so the request follows that context's lifecycle. Nothing
 * is returned, and loading happens asynchronously.
 */
package com.valdatro.xibaojing.databinding;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;

import java.io.File;

/**
 * @Description: 通过Glide加载图片
 */

public class ImageLoadUtils {

	public static void loadImageUrl(Context context, String imgUrl, ImageView imgView) {
		// No transform is requested, so the ImageView's own scaleType decides how the image is
		// fitted.
		Glide.with(context).load(imgUrl).into(imgView);
	}

	public static void loadImageFile(Context context, File imgFile, ImageView imgView) {
		Glide.with(context).load(imgFile).centerCrop().into(imgView);
	}

	public static void loadImageResId(Context context, int imgRsid, ImageView imgView) {
		Glide.with(context).load(imgRsid).into(imgView);
	}

	/**
	 * 按照控件高宽比将原图片居中裁剪成等比例,然后缩放显示到imageview上
	 * 
	 * @param context
	 * @param imgUri
	 * @param imgView
	 */
	public static void loadImageUri(Context context, Uri imgUri, ImageView imgView) {
		Glide.with(context).load(imgUri).centerCrop().into(imgView);
	}

	/**
	 * @param isMatchHeight 若为true，则图片等比缩放完整显示在控件内，图片顶部、底部或两侧可能会留下空白。 若为false，则图片等比缩放填满控件，
	 *            超出部分被居中裁剪。
	 * 
	 * @param context
	 * @param imgUrl
	 * @param imgView
	 */
	public static void loadImageDefault(Context context, String imgUrl, ImageView imgView, boolean isMatchHeight) {
		if (isMatchHeight) {
			Glide.with(context).load(imgUrl).fitCenter().into(imgView);
		} else {
			Glide.with(context).load(imgUrl).centerCrop().into(imgView);
		}
	}

	/**
	 * 按fitCenter方式加载图片，图片等比缩放完整显示，图片顶部或底部可能会留下空白。 带占位与异常占位图，errorRsId为0时不设异常占位图
	 * 
	 * @param context
	 * @param imgUrl
	 * @param loadingRsId 占位图资源id
	 * @param errorRsId 异常占位图资源id
	 * @param imgView
	 */
	public static void loadImageCustom(Context context, String imgUrl, int loadingRsId, int errorRsId, ImageView imgView) {
		if (errorRsId == 0) {
			Glide.with(context).load(imgUrl).placeholder(loadingRsId).fitCenter().into(imgView);
		} else {
			Glide.with(context).load(imgUrl).placeholder(loadingRsId).error(errorRsId).fitCenter().into(imgView);
		}
	}

	/**
	 * @param context
	 * @param imgUrl
	 * @param loadingRsId 占位图资源id
	 * @param errorRsId 异常占位图资源id
	 * @param imgView
	 */
	public static void loadImageCircle(Context context, String imgUrl, int loadingRsId, int errorRsId, ImageView imgView) {
		// Unlike loadImageCustom, error() is applied even when errorRsId is 0. dontAnimate swaps
		// the placeholder for the result without a crossfade.
		Glide.with(context).load(imgUrl).placeholder(loadingRsId).error(errorRsId).dontAnimate().into(imgView);
	}

	public static void loadImageCircle(Context context, int imgRsid, ImageView imgView) {
		Glide.with(context).load(imgRsid).dontAnimate().into(imgView);
	}

	public static void loadAvatar(Context context, String avatarUrl, ImageView img) {
		// TextUtils.isEmpty is true for both null and an empty string, so a missing URL shows the
		// avatar_errorbg drawable without starting a network load.
		if (TextUtils.isEmpty(avatarUrl)) {
			loadImageCircle(context, R.drawable.avatar_errorbg, img);
		} else {
			// The same drawable serves as placeholder and as error image, so the view looks the
			// same while loading and after a failure.
			loadImageCircle(context, avatarUrl, R.drawable.avatar_errorbg, R.drawable.avatar_errorbg, img);
		}
	}

	public static void loadImageGif(Context context, int imgRsid, ImageView imgView) {
		// asGif comes before load so the resource is decoded as an animated GIF.
		// DiskCacheStrategy.RESOURCE keeps only the decoded, transformed result on disk.
		Glide.with(context).asGif().load(imgRsid).dontAnimate().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imgView);
	}
}
