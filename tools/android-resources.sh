#!/usr/bin/env bash
# Puts the AndroidX AARs' classes on the class path and makes R classes and the resource file that
# Robolectric reads, with Debian's aapt (see README); links the compiled sources, less the pom's
# excluded.sources, into target/build-src. Called by Maven: $1 = project dir, $2 = target, $3 = excludes.
set -euo pipefail
base=$1; target=$2; excludes=${3:-}
src=$target/build-src
rm -rf "$src"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | while read -r f; do
  skip=
  for e in $excludes; do case "$f" in "$e"|"$e"*/*|"${e%/}"/*) skip=1;; esac; done
  [ -n "$skip" ] || { mkdir -p "$src/$(dirname "$f")"; ln -s "$base/src/main/java/$f" "$src/$f"; }
done
work=$target/aar-unpacked; merged=$target/merged; gen=$target/generated-sources/aapt
rm -rf "$work" "$gen"; mkdir -p "$work" "$merged" "$gen" "$target/classes" "$target/test-classes"
framework=/usr/share/android-framework-res/framework-res.apk
packages=(); resdirs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$work/$name
  unzip -q -o "$aar" -d "$dir"
  # Main AARs go to target/classes, test-only ones to target/test-classes.
  out=$target/test-classes; [ -f "$target/aars-main/$name.aar" ] && out=$target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" 2>/dev/null || [ $? = 11 ]; }; done
  # R classes are made for main AARs that carry a manifest package.
  if [ "$out" = "$target/classes" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 reads neither <id name=".."/> nor android:lStar (API 31).
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<item name="android:lStar"[^>]*>[^<]*<\/item>/d' \
        -e '/<attr name="android:lStar"\s*\/>/d' \
        -e 's/\s*android:lStar="[^"]*"//g' {} +
      resdirs+=(-S "$dir/res")
    fi
  fi
done
# The merged manifest adds ComponentActivity, as ui-test-manifest would, for createComposeRule().
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n    </application>#' \
  "$base/src/main/AndroidManifest.xml" > "$merged/AndroidManifest.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M "$merged/AndroidManifest.xml" -S "$base/src/main/res" \
  "${resdirs[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra" 2>&1 \
  | grep -v -E 'has no default translation|^\s*$' || true
[ -f "$target/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
conf=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<EOF
android_merged_manifest=$merged/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.allevel.gateway
EOF
