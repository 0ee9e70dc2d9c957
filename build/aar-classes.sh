#!/usr/bin/env bash
# Unpacks each AAR of $1 into $2/<name> and merges its classes.jar and libs/*.jar into $3.
set -euo pipefail
src=$1; unpack=$2; dest=$3
mkdir -p "$unpack" "$dest"
dest=$(cd "$dest" && pwd)
for aar in "$src"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  rm -rf "$unpack/$name"; mkdir -p "$unpack/$name"
  (cd "$unpack/$name" && jar xf "$(cd "$(dirname "$aar")" && pwd)/$(basename "$aar")")
  for j in "$unpack/$name/classes.jar" "$unpack/$name"/libs/*.jar; do
    [ -e "$j" ] || continue
    (cd "$dest" && jar xf "$(cd "$(dirname "$j")" && pwd)/$(basename "$j")")
  done
done
rm -rf "$dest/META-INF"
