#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven resolved into target/aars,
# puts their classes into target/classes, compiles the app's res/ with the AARs' res/ through
# Debian's aapt into R classes and target/app.ap_, and writes what Robolectric and the backend
# stand-in read (test_config.properties, the stand-in's TLS key store and hosts file, which points the
# app's test host at this machine, at 127.0.0.1 or the address given).
set -euo pipefail
framework_res=$1
target=${2:-target}
stub_ip=${3:-127.0.0.1}
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen" "$target/aar"

res_args=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects three forms these AARs use; rewrite them on the unpacked copy.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name=("[^"]*")/>#<item type="id" name=\1/>#g' \
        -e 's#<id name=("[^"]*")></id>#<item type="id" name=\1/>#g' \
        -e 's#(<attr name="android:[^"]*")( format="[^"]*")#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  # support-compat is there for arouter-api's classes only: its res clash with androidx.core's.
  case $name in support-compat-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -I "$framework_res" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -J "$gen" -F "$target/app.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/app.ap_
android_custom_package=com.soltanix.youhuigo
PROPS

# The backend stand-in (stubs/backend) serves the app's test host on this machine over TLS.
if [ ! -f "$target/stub-tls.p12" ]; then
  keytool -genkeypair -alias stub -keyalg EC -groupname secp256r1 -dname CN=test.app-host.example \
    -ext SAN=dns:test.app-host.example -validity 3650 -storetype PKCS12 \
    -keystore "$target/stub-tls.p12" -storepass stubpass -keypass stubpass >/dev/null 2>&1
fi
printf '%s test.app-host.example\n127.0.0.1 localhost\n' "$stub_ip" > "$target/stub-hosts"
