#!/usr/bin/env bash
# Unpacks the AARs Maven copied (classes onto the class path, res to aapt), runs Debian's aapt to make
# every R class and the resource apk, and tells Robolectric where they are.
# Called by pom.xml with the project's base dir and build dir.
set -euo pipefail
BASE="$1"; TARGET="$2"
AARS="$TARGET/aar-files"; OUT="$TARGET/aar"; CLASSES="$TARGET/classes"
GEN="$TARGET/generated-sources/r"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT" "$CLASSES" "$GEN"
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
res_args=(); pkgs=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar); d="$OUT/$name"; mkdir -p "$d"
  x "$aar" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    x "$j" "$CLASSES"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -A "$BASE/src/main/assets" \
  -J "$GEN" -F "$TARGET/resources.ap_"
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_merged_assets=$BASE/src/main/assets
P
