#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources. Unpacks AARs copied by maven-dependency-plugin,
# puts their classes on the Maven class paths, builds resources.ap_ + R.java (app + every lib package)
# with aapt 1 over the app's assets plus its fonts (copies of the machine's DejaVu fonts, Debian's
# fonts-dejavu-core), and writes Robolectric's test_config.properties.
set -euo pipefail
B=${1:-$(pwd)}; T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
A=$T/assets; FONTS=/usr/share/fonts/truetype/dejavu
rm -rf "$A" && mkdir -p "$A/fonts" && cp -r "$B/src/main/assets/." "$A/"
cp "$FONTS/DejaVuSans.ttf" "$FONTS/DejaVuSans-Bold.ttf" "$FONTS/DejaVuSansMono.ttf" "$FONTS/DejaVuSerif.ttf" "$A/fonts/"
cp "$FONTS/DejaVuSansMono-Bold.ttf" "$A/countdown.ttf"
RES=(); PKGS=()
for scope in main test; do
  for f in "$T/aars-$scope"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aar/$n
    [ $scope = test ] && [ -f "$T/aars-main/$n.aar" ] && continue   # copy-dependencies' test set includes main
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    [ $scope = main ] || continue
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 knows <item type="id">, not aapt2's <id name="x"/> shorthand (lifecycle, savedstate)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
      RES+=(-S "$d/res")
    fi
  done
done
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" -A "$A" \
  -I "$FW" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$A
android_resource_apk=$T/resources.ap_
android_custom_package=com.prinevex.christmascountdown
PROPS
echo "aar-prep: ${#PKGS[@]} lib packages, $(( ${#RES[@]} / 2 )) lib res dirs"
