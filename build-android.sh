#!/bin/bash
# Android build steps Maven has no plugin for; the pom runs it after copying the AARs into target/aar.
# $1: the JDK whose JNI headers native-lib builds against.
set -e
t=target
mkdir -p $t/gen $t/classes/com/android/tools $t/lib
res=() pkgs=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  if [ -d $d/res ]; then
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $t/gen -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_
printf "android_resource_apk=$PWD/$t/app.ap_\nandroid_merged_manifest=$PWD/src/main/AndroidManifest.xml\n" > $t/classes/com/android/tools/test_config.properties
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" src/main/cpp/native-lib.c -o $t/lib/libnative-lib.so
