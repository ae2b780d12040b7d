# Unpacks the AARs (classes into $out/classes, test AARs into $out/test-classes) and runs
# Debian's aapt over the app's res (first: in aapt v1 the first -S wins) and every AAR's res.
set -eu
out="${1:-target}"
unpack() { dir="${1%.aar}"; rm -rf "$dir"; unzip -qo "$1" -d "$dir"; mkdir -p "$2"
           if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi; }
res_args=""; packages="com.ethanhua.androidbase"
for aar in $out/aar/compile/*.aar; do
  unpack "$aar" $out/classes; dir="${aar%.aar}"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args="$res_args -S $dir/res"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages="$packages:$pkg"
done
for aar in $out/aar/test/*.aar $out/aar/runtime/*.aar; do
  if [ -f "$aar" ]; then unpack "$aar" $out/test-classes; fi
done
mkdir -p $out/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $res_args --extra-packages "$packages" \
  -J $out/generated-sources/r -F $out/resources.ap_
