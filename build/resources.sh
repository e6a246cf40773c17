#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes onto target/classes),
# then runs Debian's aapt once: R.java for the app and every AAR package, and target/resources.ap_
# for Robolectric. Argument: the framework-res.apk that aapt links against.
set -euo pipefail
cd "$(dirname "$0")/.."
fw="$1"
t=target
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/empty-assets
res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
pkgs=()
for a in $t/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$t/aar/$n
  if [ ! -f "$d/.done" ] || [ "$a" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != com.ixbevo.closerange ] && pkgs+=("$p")
done
assets=src/main/assets
[ -d $assets ] || assets=$t/empty-assets
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" \
  -J $t/generated-sources/r -F $t/resources.ap_ --custom-package com.ixbevo.closerange \
  --extra-packages "$extra" -A $assets "${res_args[@]}"
