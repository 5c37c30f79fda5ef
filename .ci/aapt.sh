#!/usr/bin/env bash
# Build step (called from pom.xml): puts the AARs' classes on the classpath, makes them readable
# for aapt v1, and runs aapt once for every R class and the compiled resources (target/resources.ap_).
set -euo pipefail
target=$(cd "$1" && pwd); framework=$2
base=$(cd "$target/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r"
for f in "$target"/aar-files/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
res=(); pkgs=(com.taltevo.android.vendor.module.aclink com.taltevo.android.sdk.share)
for aar in "$target"/aar/*/; do
  [ -f "$aar/classes.jar" ] && (cd "$target/classes" && unzip -qo "$aar/classes.jar")
  if [ -d "$aar/res" ]; then
    { grep -rlZ '<id name=' "$aar/res" || true; } | xargs -0r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res[@]}" --extra-packages "$extra" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
