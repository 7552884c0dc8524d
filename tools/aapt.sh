#!/bin/bash
# Compile app res + all unpacked AAR res with Debian's aapt (API 29 framework), write R.java
# for the app package and the extra app packages (full tables) and, via tools/LibR.java, for every
# library package (only its own symbols), build the resource APK and Robolectric's test_config.properties.
# usage: tools/aapt.sh <basedir> <build dir> [extra:app:packages]
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=$(mkdir -p "$2" && cd "$2" && pwd)
EXTRA_APP_PACKAGES=${3:-}

AARS=$T/aars
GEN=$T/generated-sources/r
APK=$T/android/resources.ap_
ASSETS=$T/android/assets
MANIFEST=$BASE/src/main/AndroidManifest.xml
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

res_args=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
pkgs=()
[ -n "$EXTRA_APP_PACKAGES" ] && IFS=: read -r -a pkgs <<<"$EXTRA_APP_PACKAGES"
rm -rf "$GEN" "$ASSETS"; mkdir -p "$GEN" "$ASSETS" "$(dirname "$APK")"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
if [ -d "$AARS" ]; then
  while IFS= read -r m; do
    lib=$(dirname "$m")
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then res_args+=(-S "$lib/res"); fi
    [ -d "$lib/assets" ] && cp -rn "$lib/assets/." "$ASSETS/"
  done < <(find "$AARS" -name AndroidManifest.xml | sort)
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
[ -n "${AAPT_VERBOSE:-}" ] && set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" -A "$ASSETS" \
  -J "$GEN" -F "$APK" ${extra:+--extra-packages "$extra"} --output-text-symbols "$(dirname "$APK")"
{ set +x; } 2>/dev/null
# library R classes (only the symbols each library's R.txt lists), ids from this build
"${JAVA_CMD:-java}" "$BASE/tools/LibR.java" "$(dirname "$APK")/R.txt" "$AARS" "$GEN"
pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
cfg=$T/test-classes/com/android/tools
mkdir -p "$cfg"
# the three keys Robolectric 4.18.1 reads (org.robolectric.internal.DefaultManifestFactory);
# assets travel inside the APK (aapt -A)
cat > "$cfg/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$pkg
P
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, $(find "$GEN" -name R.java | wc -l) R.java files, apk $(stat -c %s "$APK") bytes"
