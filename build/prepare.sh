#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml). It
#  1. copies the files of src/main/java named in sources.txt and the stand-ins under
#     stubs/<library>/ into target/src, the one source root that is compiled;
#  2. puts each unpacked AAR's classes on the class path (target/classes);
#  3. links src/main/res and every AAR's res with Debian's aapt into R classes
#     (target/generated-sources/r) and target/resources.apk, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.zalvolia.android.ecp

rm -rf "$T/src" && mkdir -p "$T/src" "$T/classes"
{ grep -v '^\s*\(#\|$\)' sources.txt || true; } | sed 's#^src/main/java/##' | tar -C src/main/java -cf - -T - | tar -C "$T/src" -xf -
for lib in stubs/*/; do
  [ -d "$lib" ] && (cd "$lib" && find . -name '*.java' -o -name '*.kt' | tar -cf - -T -) | tar -C "$T/src" -xf -
done

# AARs: classes on the class path, resources rewritten into forms that aapt (version 1) reads
rm -rf "$T/aar-res" && mkdir -p "$T/aar-res"
packages=()
res_args=()
for file in "$T"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar="$T/aars/$name"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qqo "$aar/classes.jar" -d "$T/classes" -x 'META-INF/*' >/dev/null 2>&1
  # Kotlin finds an AAR's top-level functions (lifecycleScope, ...) through its module file
  [ -f "$aar/classes.jar" ] && { unzip -qqo "$aar/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/classes" -x 'META-INF/*' >/dev/null 2>&1; done
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
      s#(<attr\b[^>]*>)#my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t#ge;
      s#"\@id/#"\@+id/#g'
    res_args+=(-S "$T/aar-res/$name")
  fi
  [ -n "$pkg" ] && packages+=("$pkg")
done

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.apk"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
PROPS
