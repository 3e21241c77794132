#!/bin/bash
# Unpacks the Android libraries (AARs) onto the class path, makes R with aapt from the app's and the
# libraries' resources, and writes Robolectric's test_config.properties. Called by Maven (pom.xml).
set -e
T="$1"; FRAMEWORK="$2"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/libres"
for scope in main test; do
  out="$T/classes"; [ $scope = test ] && out="$T/test-classes"
  for a in "$T/aars/$scope"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"
    [ -d "$d" ] || unzip -o -q "$a" -d "$d"
    [ -f "$d/.unpacked" ] && continue
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -o -q "$j" -d "$out" -x 'META-INF/*'
    done
    touch "$d/.unpacked"
  done
done
python3 "$ROOT/build/fixres.py" "$T/aars/main" "$T/libres"
RES_ARGS=(-S "$ROOT/src/main/res")
for d in $(cat "$T/libres/order.txt"); do RES_ARGS+=(-S "$d"); done
ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$(cat "$T/libres/packages.txt")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dorroza.mgrabat
PROPS
