#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars into
# target/classes (Robolectric's own into target/test-classes), has Debian's aapt write R for the
# app and its libraries plus the compiled resources Robolectric reads, and makes the self-signed
# certificate of the content-service replacement in stubs/ for every host name in stubs/hosts.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
for f in $t/aars/*.aar; do
    d=$t/aar/$(basename "$f" .aar)
    rm -rf "$d" && unzip -qo "$f" -d "$d"
    case "$d" in
        */androidx.test.*) [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/test-classes; continue ;;
    esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
if [ ! -f $t/tls.p12 ]; then
    san=$(awk '{print "dns:" $2}' stubs/hosts | paste -sd,)
    keytool -genkeypair -alias content -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=localhost -ext "SAN=$san,ip:127.0.0.1" \
        -keystore $t/tls.p12 -storetype PKCS12 -storepass changeit -keypass changeit
fi
