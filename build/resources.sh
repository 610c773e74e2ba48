#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks each AAR's classes into target/classes, compiles src/main/res with the
# AARs' res through Debian's aapt into R classes (the app's packages and every library package that has resources)
# and target/resources.apk, and writes the test_config.properties from which Robolectric loads them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target X=$PWD/target/aar-x
app_pkgs=com.ixvera.pinkparty.base:com.ixvera.pinkparty.home:com.ixvera.pinkparty.mine:com.ixvera.pinkparty.dynamic:com.ixvera.pinkparty.wallet:com.ixvera.pinkparty.msg:com.ixvera.pinkparty.map:com.ixvera.housemore.settings:com.tencent.qcloud.tuikit.tuiconversation

if [ ! -f "$X/.done" ] || [ -n "$(find "$T/aar" "$T/aar-test" -newer "$X/.done" -name '*.aar')" ]; then
  rm -rf "$X" && mkdir -p "$X" "$T/classes" "$T/test-classes"
  for aar in "$T"/aar/*.aar; do
    d=$X/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
    if [ -d "$d/res" ]; then
      # aapt v1 knows neither resource folders past API 29, <id> tags, format= on android: attributes nor <macro>.
      rm -rf "$d"/res/*-v3[0-9]*
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e '/<macro /d' {} +
    fi
  done
  # Robolectric's own AARs (androidx.test) go to the test class path.
  for aar in "$T"/aar-test/*.aar; do
    unzip -qo "$aar" classes.jar -d "$X/test" && unzip -qo "$X/test/classes.jar" -d "$T/test-classes"
  done
  rm -f "$T"/classes/META-INF/*.SF "$T"/classes/META-INF/*.RSA "$T"/classes/META-INF/*.DSA
  touch "$X/.done"
fi

res=(-S src/main/res) libs=()
for d in "$X"/*/; do
  # ARouter needs only the classes of the pre-AndroidX support library; its res would clash with androidx.
  case $(basename "$d") in support-*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# aapt v1 resolves @id/x only once x is declared: declare every @+id of every res folder up front.
mkdir -p "$T/ids-res/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $(ls -d "$X"/*/res | grep -v /support-) 2>/dev/null | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$T/ids-res/values/ids.xml"
res+=(-S "$T/ids-res")

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$app_pkgs:$(IFS=:; echo "${libs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.apk" --extra-packages "${extra%:}"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.ixvera.pinkparty
EOF
