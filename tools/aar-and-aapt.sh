#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin, see pom.xml). No Android SDK, no Gradle.
#  1. unpacks every AAR that maven-dependency-plugin copied (main and test ones apart);
#  2. puts each AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#     target/classes (main AARs) or target/test-classes (test AARs, e.g. androidx.test:monitor);
#  3. compiles the app's and the AARs' resources with Debian's aapt (v10, API 29 framework):
#     R.java for the app package and for every AAR package (--extra-packages), and the binary
#     resource apk (resources.ap_) that Robolectric loads in binary resources mode.
set -euo pipefail

jar=$1          # ${java.home}/bin/jar
target=$2       # ${project.build.directory}
manifest=$3     # src/main/AndroidManifest.xml
res=$4          # src/main/res
assets=$5       # src/main/assets (may be missing)
apk=$6          # target/resources.ap_
framework=$7    # /usr/share/android-framework-res/framework-res.apk
own_pkgs=$8     # the app's other R packages, colon-separated
classes=$target/classes
test_classes=$target/test-classes
gen=$target/generated-sources/r

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$framework" ]; then
  echo "aapt or $framework missing: run .ci/install-android-tools.sh" \
       "(apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi

shopt -s nullglob

# extract <zip> <into>: unzip is fast; the JDK's jar (one JVM per call, ~0.3 s) is the fallback
extract() {
  if command -v unzip >/dev/null 2>&1; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && "$jar" xf "$1")
  fi
}

# unpack_aars <folder of .aar files> <folder to unpack into> <folder for their classes>
unpack_aars() {
  local from=$1 to=$2 dest=$3 aar dir j
  rm -rf "$to"
  mkdir -p "$to" "$dest"
  for aar in "$from"/*.aar; do
    dir=$to/$(basename "$aar" .aar)
    mkdir -p "$dir"
    extract "$aar" "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then extract "$j" "$dest"; fi
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
unpack_aars "$target/aar-files/main" "$target/aars/main" "$classes"
unpack_aars "$target/aar-files/test" "$target/aars/test" "$test_classes"

# aapt 1 rejects a format on a framework attribute inside <declare-styleable>
# (constraintlayout 2.x: <attr format="float" name="android:alpha"/> -> "has already been
# defined"); aapt2 accepts it. The framework defines those formats anyway: drop them.
for f in "$target"/aars/main/*/res/values*/*.xml; do
  sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' "$f"
done

# The app's res first: with several -S, the first one wins.
sargs=(-S "$res")
pkgs=()
IFS=: read -r -a pkgs <<<"$own_pkgs"
for m in "$target"/aars/main/*/AndroidManifest.xml; do
  d=${m%/AndroidManifest.xml}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then sargs+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n 1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aargs=()
if [ -d "$assets" ]; then aargs+=(-A "$assets"); fi
if [ -n "$extra" ]; then aargs+=(--extra-packages "$extra"); fi

rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" \
  -J "$gen" -F "$apk" \
  "${sargs[@]}" "${aargs[@]}"
echo "aapt: wrote $apk and R.java for the app and for $(tr ':' '\n' <<<"$extra" | wc -l) AAR packages"
