#!/bin/sh
# Links the sources of src/main/java into BUILD_DIR/src-main, less the files that
# tools/build-excludes.txt names (one path under src/main/java a line; '#' starts a comment),
# and writes the app's BuildConfig with the build type. Called by exec-maven-plugin (see pom.xml).
# usage: sources.sh BUILD_DIR BUILD_TYPE [EXCLUDES_FILE]
set -eu
BUILD=$1 TYPE=$2
TOP=$(cd "$(dirname "$0")/.." && pwd)
OUT=$BUILD/src-main; CFG=$BUILD/generated-sources/buildconfig/com/brivivo/angkas/biker
rm -rf "$OUT"; mkdir -p "$OUT" "$CFG"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "${3:-$TOP/tools/build-excludes.txt}" | grep -v '^$' | sort -u > "$BUILD/excludes.sorted" || true
(cd "$TOP/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$BUILD/excludes.sorted" | while IFS= read -r f; do
    mkdir -p "$OUT/$(dirname "$f")"; ln -s "$TOP/src/main/java/$f" "$OUT/$f"
  done
cat > "$CFG/BuildConfig.java" <<CFGEOF
package com.brivivo.angkas.biker;

/** The build's constants, as Android's build would generate them. */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.brivivo.angkas.biker";
  public static final String BUILD_TYPE = "$TYPE";
  public static final boolean DEBUG = "debug".equals(BUILD_TYPE);
}
CFGEOF
echo "sources: $(find "$OUT" -type l | wc -l) files linked, $(wc -l < "$BUILD/excludes.sorted") left out"
