#!/usr/bin/env bash
# Makes the Android libraries usable by Maven and writes the app's R classes and resource APK.
# 1. Maven puts no AAR on a class path, and the AARs' POMs name each other as jars: every AAR the
#    build needs gets its classes.jar beside it in the local repository, as the jar Maven asks for.
#    The few libraries still built on the old support library are moved onto AndroidX (jarjar).
# 2. aapt (Debian's, against its framework-res.apk) packages src/main/res with the AARs' res/ into
#    build/gen/resources.apk and writes R.java for the app's packages and each library's package.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
B=$ROOT/build
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.6.1
M2=$(mvn -q -B help:evaluate -Dexpression=settings.localRepository -DforceStdout -Dstyle.color=never | sed "s/\x1b\[[0-9;]*m//g")
mkdir -p "$B"

relocate() { # jar: moves android.support references onto AndroidX
  local jar=$1
  case $jar in */androidx/*|*/com/google/*) return 0;; esac
  if [ "$(unzip -p "$jar" '*.class' 2>/dev/null | grep -ac 'android/support/')" != 0 ]; then
    if [ ! -f "$B/jarjar/cp.txt" ]; then
      mkdir -p "$B/jarjar"
      cat > "$B/jarjar/pom.xml" <<'P'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local.build</groupId><artifactId>jarjar-run</artifactId><version>1</version>
<dependencies><dependency><groupId>org.pantsbuild</groupId><artifactId>jarjar</artifactId><version>1.7.2</version></dependency></dependencies></project>
P
      (cd "$B/jarjar" && mvn -q -B $DEP:build-classpath -Dmdep.outputFile=cp0.txt && echo "$(cat cp0.txt)" > cp.txt)
    fi
    java -cp "$(cat "$B/jarjar/cp.txt")" org.pantsbuild.jarjar.Main process "$ROOT/tools/support-to-androidx.rules" "$jar" "$jar.tmp"
    mv "$jar.tmp" "$jar"
  fi
}

# The build names build/aar-classes.jar (made below); an empty one lets Maven resolve before that.
[ -f "$B/aar-classes.jar" ] || (t=$(mktemp -d) && cd "$t" && mkdir META-INF && zip -q -r "$B/aar-classes.jar" META-INF)
if [ "${1:-}" != res ]; then
# --- 1. AAR classes as jars --------------------------------------------------------------------
for round in 1 2 3 4 5 6; do
  if out=$(mvn -B -q $DEP:build-classpath -Dmdep.outputFile="$B/classpath.txt" -Dmdep.includeScope=test 2>&1); then break; fi
  missing=$(printf '%s\n' "$out" | grep -E 'could not be resolved|Could not find artifact|was not found in' | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.-]+' | grep -v '^co.renrorio.directed.directlink:presentation:' | sort -u || true)
  [ -n "$missing" ] || { printf '%s\n' "$out" | tail -20; exit 1; }
  mkdir -p "$B/aarfetch"
  {
    echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>local.build</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>'
    for m in $missing; do
      IFS=: read -r g a t v <<<"$m"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'
  } > "$B/aarfetch/pom.xml"
  (cd "$B/aarfetch" && mvn -B -q $DEP:resolve >/dev/null)
  for m in $missing; do
    IFS=: read -r g a t v <<<"$m"
    d="$M2/${g//.//}/$a/$v"
    tmp=$(mktemp -d)
    unzip -q -o "$d/$a-$v.aar" -d "$tmp"
    if [ -f "$tmp/classes.jar" ]; then cp "$tmp/classes.jar" "$d/$a-$v.jar"; else (cd "$tmp" && zip -q empty.jar AndroidManifest.xml && cp empty.jar "$d/$a-$v.jar"); fi
    # libs/*.jar inside an AAR are merged into its jar
    for l in "$tmp"/libs/*.jar; do [ -f "$l" ] || continue; (mkdir -p "$tmp/x" && cd "$tmp/x" && unzip -q -o "$l" && zip -q -r "$d/$a-$v.jar" .); done
    relocate "$d/$a-$v.jar"
    rm -rf "$tmp"
  done
done

# AARs that other AARs name with <type>aar</type> reach the class path as .aar files, which no
# compiler reads: their classes are gathered into build/aar-classes.jar, which the build adds.
rm -rf "$B/aarjoin" && mkdir -p "$B/aarjoin"
for aar in $(tr ':' '\n' < "$B/classpath.txt" | grep '\.aar$'); do
  jar=${aar%.aar}.jar
  if [ ! -f "$jar" ]; then
    tmp=$(mktemp -d); unzip -q -o "$aar" classes.jar -d "$tmp" 2>/dev/null || true
    if [ -f "$tmp/classes.jar" ]; then cp "$tmp/classes.jar" "$jar"; relocate "$jar"; fi
    rm -rf "$tmp"
  fi
  [ -f "$jar" ] && (cd "$B/aarjoin" && unzip -q -o "$jar")
done
rm -f "$B/aar-classes.jar" && (cd "$B/aarjoin" && zip -q -r "$B/aar-classes.jar" .)

# --- 2. Resources ------------------------------------------------------------------------------
rm -rf "$B/aar" && mkdir -p "$B/aar"
for jar in $(tr ':' '\n' < "$B/classpath.txt"); do
  aar=${jar%.*}.aar
  [ -f "$aar" ] || continue
  n=$(basename "${aar%.aar}")
  mkdir -p "$B/aar/$n" && unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$B/aar/$n" 2>/dev/null || true
  [ -d "$B/aar/$n/res" ] && python3 "$ROOT/tools/aapt1-res.py" "$B/aar/$n/res"
done
fi

# `prepare.sh res` runs only this part, into GEN (default build/gen).
GEN=${GEN:-$B/gen}
rm -rf "$GEN" && mkdir -p "$GEN/java"
resargs=() ; pkgs=co.renrorio.directed.directlink.presentation
for p in com.norlera.android.directlink.retrax com.ixsafen.voxxware com.norlera.android.simplefileexplorer com.github.anastr.speedviewlib butterknife; do pkgs="$pkgs:$p"; done
for d in "$B"/aar/*/; do
  [ -d "$d/res" ] || continue
  resargs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -J "$GEN/java" -F "$GEN/resources.apk"
# Robolectric's binary resource mode reads where the packaged resources are.
mkdir -p "$GEN/test-config/com/android/tools"
cat > "$GEN/test-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$GEN/resources.apk
android_merged_assets=$ROOT/src/main/assets
android_custom_package=co.renrorio.directed.directlink.presentation
P
echo "prepare: done"
