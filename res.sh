#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aar, puts their classes in $2 (target/classes),
# and runs aapt: R sources for the app and every AAR with resources into $3, $1/resources.ap_.
set -euo pipefail
out=$1 classes=$2 gen=$3
cd "$(dirname "$0")"
mkdir -p "$classes" "$gen" "$out/aars"
res=() pkgs=()
for aar in "$out"/aar/*/*.aar; do
  d=$out/aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d.tmp"
    # aapt v1 rejects <id name="x"/> in values (lifecycle 2.3, savedstate)
    [ -d "$d.tmp/res" ] && find "$d.tmp/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    for j in "$d.tmp"/classes.jar "$d.tmp"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$classes"
    done
    mv "$d.tmp" "$d"
  fi
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
echo "aapt --extra-packages $extra"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
