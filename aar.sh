#!/bin/bash
# Build step that pom.xml runs: unpacks the support library's AARs, puts their classes on the class
# path, and makes R and the resource apk that Robolectric loads with Debian's aapt.
set -e
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for a in $t/aar/*/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  out=$t/classes; [[ $a == */test/* ]] && out=$t/test-classes
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $out; fi
done
res=(); for r in $t/aar/main/*/res; do res+=(-S $r); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.apk \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.v7.recyclerview:android.support.v7.cardview:android.support.coordinatorlayout
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=net.solbevo.atfal\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.apk" > $t/test-classes/com/android/tools/test_config.properties
