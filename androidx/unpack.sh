#!/usr/bin/env bash
# Unpacks each fetched AAR: classes.jar into target/classes, res/ and the manifest into target/aars/<name>.
set -e
target=$1
mkdir -p "$target/classes" "$target/aars"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ -f "$dir/AndroidManifest.xml" ] && continue
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
done
exit 0
