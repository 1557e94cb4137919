#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar and target/test-aar: their classes go where both compilers
# and the tests see them, their res is packaged with src/main/res through Debian's aapt (framework-res.apk
# given as $1), which writes R for the app and the libraries. Last, the test config through which
# Robolectric reads the packaged resources.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
res=(-S src/main/res -S src/test/res)
packages=()
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
for aar in "$out"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qq -o "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$out/classes" 2>/dev/null
  if [ -d "$dir/res" ]; then
    # aapt 1 knows ids only as <item type="id">
    sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/*.xml 2>/dev/null || true
    res+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # the first commit holds these two R classes itself
  case $pkg in '' | androidx.navigation.common | androidx.savedstate.ktx) ;; *) packages+=("$pkg") ;; esac
done
# R classes the CAS SDK's files name (its own resources, and com.applovin.sdk.R for the consent dialog)
packages+=(com.cleversolutions.ads com.cleversolutions.ads.android com.cleversolutions.internal.lastpagead com.applovin.sdk)
for aar in "$out"/test-aar/*.aar; do
  unzip -p "$aar" classes.jar > "${aar%.aar}.jar"
  unzip -qq -o "${aar%.aar}.jar" -x 'META-INF/MANIFEST.MF' -d "$out/test-classes" 2>/dev/null
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -I "$1" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.telrorio.dailyhoroscopesseven
PROPS
