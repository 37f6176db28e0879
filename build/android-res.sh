#!/usr/bin/env bash
# Called by pom.xml (generate-sources): explodes the AARs that Maven copied, puts their classes on the
# class paths (test-only AARs on the test class path) and compiles the Android resources with aapt
# into R.java (the app's package and every library's) and the resource apk that Robolectric reads.
set -euo pipefail
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res); assets=(); packages=()
for aar in $t/aar-all/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aar/$name
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  dest=$t/test-classes; [ -f "$t/aar-compile/$name.aar" ] && dest=$t/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qn "$jar" -d "$dest"
  done
  [ "$dest" = $t/classes ] || continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
[ -d src/main/assets ] && assets=(-A src/main/assets "${assets[@]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" ${assets[@]+"${assets[@]}"} \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
