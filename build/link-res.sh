#!/usr/bin/env bash
# Build step (called by Maven): unpacks the AARs' classes onto the class path, links the app's res/
# with the AARs' res/ through Debian's aapt, writes R for the app and each library package, and the
# resource APK plus test_config.properties that Robolectric loads.
set -euo pipefail
base=$1 out=$2 jdk=$3 frameworkres=$4
aars=$out/aar x=$out/aar-x classes=$out/classes gen=$out/generated-sources/r
mkdir -p "$x" "$classes" "$gen"
res_args=() pkgs=()
for a in "$aars"/*.aar; do
  n=$(basename "$a" .aar) d=$x/$n
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && "$jdk/bin/jar" xf "$a")
    # values this aapt can't read, written in the older form it can
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && "$jdk/bin/jar" xf "$j")
  done
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
done
rm -f "$classes/META-INF/MANIFEST.MF"
extra=$(printf '%s\n' "${pkgs[@]}" com.github.markzhai.recyclerview | sort -u | paste -sd: -)
app_res=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && app_res+=(-S "$base/stubs/res")
[ -d "$base/src/main/assets" ] && app_res+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_args[@]}" \
  -I "$frameworkres" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
mkdir -p "$out/test-classes/com/android/tools" "$base/src/main/assets"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.valdatro.xibaojing
P
