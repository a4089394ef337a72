#!/usr/bin/env bash
# Unpacks each AAR (its classes go to <build dir>/classes) and makes R with Debian's aapt from the app's
# resources and the AARs' resources. Arguments: the framework-res.apk to link against, the build dir.
set -euo pipefail
cd "$(dirname "$0")/.."
out="$2"
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar-x"
res_args=()
packages="com.sdk.address:com.didi.sdk.business.core.dispatch:com.didi.sdk.business.core.hotmap"
packages="$packages:com.didi.sdk.business.core.assistantwindow:com.kf.universal.pay.onecar:com.didichuxing.security.ocr"
for aar in "$out"/aar/*.aar; do
  [ -e "$aar" ] || continue
  dir="$out/aar-x/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I "$1" -F "$out/resources.ap_" --extra-packages "$packages"
