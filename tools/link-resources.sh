#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that target/aars.txt lists (their classes into
# target/classes), links the app's and their resources with Debian's aapt into R and target/app.apk,
# and tells Robolectric where they are.
set -e
cd "$(dirname "$0")/.."
aars=target/aar
rm -rf "$aars"
mkdir -p "$aars" target/classes target/generated-sources/r target/test-classes/com/android/tools
res=""
packages=""
for aar in $(tr ':' ' ' < target/aars.txt); do
    dir="$aars/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
    done
    [ -d "$dir/res" ] || continue
    # aapt v1 knows neither a format on a framework attribute nor <id name=...>.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
        -e 's/<id name=/<item type="id" name=/g' {} +
    res="$res -S $dir/res"
    packages="$packages${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
# The libraries' own META-INF stays out; the app's resources are copied in after this.
rm -rf target/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r --extra-packages "$packages" -F target/app.apk
cat > target/test-classes/com/android/tools/test_config.properties <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/app.apk
android_custom_package=saga.ledlighting.stripremote.gameslab
CONFIG
