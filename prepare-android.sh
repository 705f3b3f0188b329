#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project folder as
#   bash prepare-android.sh <build dir>
# after maven-dependency-plugin has copied every AAR to <build dir>/aar/<artifactId>-<version>.aar.
# 1. unpacks each AAR and puts its classes.jar into <build dir>/classes;
# 2. one aapt call (Debian's aapt 1) makes R.java for com.telvonor.b, com.telvonor.base and each AAR
#    package with resources, from src/main/res plus every AAR's res/ (as overlays), and packages
#    the resources and assets into <build dir>/resources.ap_ for Robolectric;
# 3. writes com/android/tools/test_config.properties (test class path), which tells Robolectric
#    where the manifest and the resources apk are.
set -euo pipefail
target=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk   # Debian: android-framework-res (API 29)
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "prepare-android.sh: needs Debian packages: apt-get install aapt android-framework-res" >&2; exit 1; }

manifest=src/main/AndroidManifest.xml
classes="$target/classes"
res=(-S src/main/res)          # the first -S wins; the later ones are overlays
pkgs=(com.telvonor.base)
mkdir -p "$classes"
for a in "$target"/aar/*.aar; do
  d="${a%.aar}"
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$a")
  if [ -f "$d/classes.jar" ]; then (cd "$classes" && jar xf "$d/classes.jar"); fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt2-only syntax that aapt 1 rejects ("Found tag id where item is expected")
    { grep -rl --include='*.xml' '<id ' "$d/res" || true; } | xargs -r sed -i 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g'
  fi
  if [ -s "$d/R.txt" ]; then   # the library has resources, so its code uses its own R class
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res[@]}" -A src/main/assets -I "$framework" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$gen" -F "$target/resources.ap_"

props="$target/test-classes/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$props")"
cat > "$props" <<PROPS
android_merged_manifest=$PWD/$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
PROPS
