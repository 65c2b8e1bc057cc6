#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the androidx AARs that Maven copied into target/aar,
# makes R for the app and each library and the resource package with Debian's aapt, and makes the
# test key of the site stand-in (stubs/site).
set -euo pipefail
t=target
rm -rf $t/aar/x
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for aar in $t/aar/main/*.aar $t/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  d=$t/aar/x/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  case "$aar" in */test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  case "$aar" in */test/*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
[ -f $t/site.p12 ] || keytool -genkeypair -keystore $t/site.p12 -storetype PKCS12 -storepass stand-in \
  -alias site -keyalg RSA -validity 3650 -dname CN=app-host.example \
  -ext SAN=dns:app-host.example,dns:site.app-host.example >/dev/null 2>&1
