#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: the classes of every AAR go into
# target/classes (those only the tests use into target/test-classes), and aapt2 links the
# libraries' resources, the app's and the JS bundle into target/resources.ap_, the resource apk
# that Robolectric loads. The app's resources keep the ids of the committed R.java; the R classes
# of the libraries are generated, the app's own is not.
# Usage: scripts/android-build.sh ANDROID_JAR   (after Maven wrote target/main-aars.txt, test-aars.txt)
set -euo pipefail
# Lists of paths are split at line ends alone: a path may hold spaces.
IFS=$'\n'
android_jar=$1
t=target
gen=$t/generated-sources/aapt
rm -rf "$t/aar" "$t/res-zip" "$gen"
mkdir -p "$t/aar" "$t/res-zip" "$gen" "$t/classes" "$t/test-classes/com/android/tools" "$t/assets"

aars() { tr ':' '\n' < "$t/$1-aars.txt" | grep -v '^$' || true; }

# Unpacks an AAR's manifest, classes and resources; its classes go to $2.
unpack() {
  local dir=$t/aar/$(basename "$1" .aar)
  # Exit code 11: some of these are not in this AAR.
  unzip -qo "$1" AndroidManifest.xml classes.jar 'libs/*' 'res/*' -d "$dir" \
    2> >(grep -v 'filename not matched' >&2) || [ $? = 11 ]
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  echo "$dir"
}

links=() packages=()
# androidx first, then the other com.facebook libraries, then react-android: later wins.
for aar in $(aars main | sort | grep -v react-android) $(aars main | grep react-android); do
  dir=$(unpack "$aar" "$t/classes")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$t/res-zip/$(basename "$dir").zip"
    links+=(-R "$t/res-zip/$(basename "$dir").zip")
  fi
done
for aar in $(aars test); do
  grep -qF "$aar" "$t/main-aars.txt" || unpack "$aar" "$t/test-classes" > /dev/null
done

aapt2 compile --dir src/main/res -o "$t/res-zip/app.zip"
# Lines such as "com.ralrevik:string/app_name = 0x7f12001e", from R.java.
awk '/static final class/ { type = $5 }
     /public static int/ { sub(";", "", $6); print "com.ralrevik:" type "/" $4 " = " $6 }' \
  src/main/java/com/ralrevik/R.java > "$t/stable-ids.txt"
aapt2 link -o "$t/resources.ap_" -I "$android_jar" --manifest src/main/AndroidManifest.xml \
  --min-sdk-version 21 --target-sdk-version 34 --auto-add-overlay --stable-ids "$t/stable-ids.txt" \
  --java "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" -A "$t/assets" \
  "${links[@]}" -R "$t/res-zip/app.zip"
rm "$gen/com/ralrevik/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ralrevik
PROPS
