#!/usr/bin/env bash
# Unpacks the AARs, links the app's res/ with theirs through aapt into R classes (app and library packages) and
# target/resources.ap_, and writes the test_config.properties that tells Robolectric where they are.
set -euo pipefail
mod=$1; root=$(cd "$2" && pwd); pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res"; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res"; exit 1; }
t=$mod/target
bash "$root/build/aar-classes.sh" "$t/aar-files" "$t/aars" "$t/classes"
res=(-S "$root/src/main/res"); pkgs=()
for d in "$t"/aars/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -I "$fw" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
