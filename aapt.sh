#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class paths, res to aapt), writes R.java and the resource package
# with Debian's aapt, and the test_config.properties that tells Robolectric where they are.
# Called by the build (pom.xml, generate-sources) as: aapt.sh <build dir> <project dir> <framework-res.apk>
set -e
T="$1"; B="$2"; FRAMEWORK="$3"
rm -rf "$T/aar-x"; mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=''; PKGS=''
for scope in compile test; do
  for a in "$T/aar/$scope"/*.aar; do
    [ -f "$a" ] || continue
    d="$T/aar-x/$(basename "$a" .aar)"; unzip -qo "$a" -d "$d"
    dest=classes; [ $scope = test ] && dest=test-classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/$dest"
    if [ $scope = compile ]; then
      [ -d "$d/res" ] && RES="$RES -S $d/res"
      PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $RES -A "$B/src/main/assets" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${PKGS#:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.weldato.xgassistant\n' "$T/resources.ap_" "$B/src/main/AndroidManifest.xml" "$B/src/main/assets" > "$T/test-classes/com/android/tools/test_config.properties"
