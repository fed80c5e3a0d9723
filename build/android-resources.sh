#!/usr/bin/env bash
# Links the app's resources with those of every AAR (copied by maven-dependency-plugin into
# <build dir>/aars), writes R for the app and the libraries, puts the AARs' classes on the class
# path and tells Robolectric where the manifest and the resource apk are.
set -euo pipefail
out="$1"
top="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res_args=()
packages=()
for file in "$out"/aars/*.aar; do
    aar="${file%.aar}"
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    if [ -f "$aar/classes.jar" ] && [ ! -f "$aar/.unpacked" ]; then
        (cd "$out/classes" && unzip -qo "$aar/classes.jar") && touch "$aar/.unpacked"
    fi
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" \
    "${res_args[@]}" -A "$top/src/main/assets" -I "$framework" -J "$out/generated-sources/r" \
    -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.elrotix.fooddeliveryboy
PROPS
