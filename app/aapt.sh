#!/usr/bin/env bash
# Compiles src/main/res with every AAR's res/ (Debian's aapt, API 29 framework) into R classes for the
# app package and every R package the code imports, and into the resource APK that Robolectric loads.
set -e
root=$1 target=$2
aars="$root/androidx/target/aars"
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
res=(-S "$root/src/main/res")
pkgs="modules.weather.feature.city:app.weather.main.location:com.weather.app.redpack:app.wifi.home.main"
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
aapt package -f -m -J "$gen" -M "$root/src/main/AndroidManifest.xml" "${res[@]}" --auto-add-overlay \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk -F "$target/res.ap_"
