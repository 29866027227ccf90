#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources):
#  - unpacks each AAR that Maven copied to target/aars and puts its classes.jar on the class path (target/classes);
#  - copies the sources that the build compiles (src/main/java and the stand-ins in stubs/java)
#    into target/src-main, less scripts/excluded-sources.txt;
#  - links src/main/res with the AARs' res through Debian's aapt: the R classes and the resource
#    package that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$target/aar"
mkdir -p "$target/classes"
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  [[ -f "$dir/classes.jar" ]] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
done

rm -rf "$target/src-main"
mkdir -p "$target/src-main"
cp -r "$base/src/main/java/." "$base/stubs/java/." "$target/src-main/"
while read -r line; do
  [[ -z "$line" || "$line" == \#* ]] || rm -rf "$target/src-main/$line"
done < "$base/scripts/excluded-sources.txt"

# aapt v1 reads the androidx res after three mechanical fixes, made in a copy.
rm -rf "$target/aar-res"
mkdir -p "$target/aar-res"
resargs=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  if [[ -f "$dir/AndroidManifest.xml" ]]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [[ -n "$pkg" ]] && packages+=("$pkg")
  fi
  [[ -d "$dir/res" ]] || continue
  cp -r "$dir/res" "$target/aar-res/$name"
  find "$target/aar-res/$name" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
    s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
    s/\s+android:lStar="[^"]*"//g;
    s/\s*<attr name="android:lStar"\s*\/>//g;'
  resargs+=(-S "$target/aar-res/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -A "$base/src/main/assets" \
  "${resargs[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=site.evvevel.www
CFG
