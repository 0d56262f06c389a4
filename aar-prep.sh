#!/bin/sh
# Run by exec-maven-plugin at 'initialize', after maven-dependency-plugin copied every AAR
# to $T/aars/<group path>/<artifact>/<version>/<artifact>-<version>.aar.
#  1. unzips each AAR next to itself, then its classes.jar (and libs/*.jar) into $T/classes, which Maven puts on the
#     compile and test class path;
#  2. runs Debian's aapt (v1) over the app's res plus every AAR's res, writing the app's R.java,
#     one R.java per AAR package (--extra-packages) and $T/resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -eu
B=$1                      # ${project.basedir}
T=$2                      # ${project.build.directory}
FW=/usr/share/android-framework-res/framework-res.apk
# target/classes is on kapt's class path: stale Hilt outputs there (e.g. the processed-root
# sentinel) make Hilt skip generating the component, so start it afresh each build
rm -rf "$T/classes" "$T/kotlin-classes"
mkdir -p "$T/classes" "$T/generated-sources/aapt" "$T/test-classes/com/android/tools"

RES=""; PKGS=""
for aar in $(find "$T/aars" -name '*.aar' | sort); do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    # aapt2-only shorthand <id name="x"/> -> aapt v1's <item type="id" name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec \
        sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES="$RES -S $d/res"; fi
  # an AAR whose R.txt is not empty may use its own R class (also for its dependencies' resources)
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done

ASSETS=""; [ -d "$B/src/main/assets" ] && ASSETS="-A $B/src/main/assets"
# first -S wins; later ones are overlays (--auto-add-overlay lets them add new resources)
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" $RES $ASSETS \
  --extra-packages "${PKGS#:}" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -n 1)
EOF
