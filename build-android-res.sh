#!/bin/sh
# Compiles the app's and the libraries' Android resources with aapt into one resource APK,
# writes the app's R and a slim R for each library package (same ids), puts each AAR's
# classes on the class path, and tells Robolectric where the manifest and the APK are.
set -e
T=target
A=$T/aar
GEN=$T/generated-sources/r
MANIFEST=src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
STUBRES=stubs/android/res
if [ -f $A/.done ] && [ -z "$(find build-android-res.sh $MANIFEST src/main/res src/main/assets $STUBRES stubs/android/res-symbols.txt $A/main.txt $A/all.txt -newer $A/.done 2>/dev/null | head -1)" ]; then
  echo "Android resources up to date"; exit 0
fi
mkdir -p $A/unpacked $GEN $T/classes $T/test-classes/com/android/tools
rm -rf $GEN/*
RES="-S src/main/res"
[ -d $STUBRES ] && RES="$RES -S $STUBRES"
ASSETS="-A src/main/assets"
LIBS=""
for aar in $(tr ':' ' ' < $A/all.txt); do
  name=$(basename "$aar" .aar)
  dir=$A/unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's/<attr (format="[^"]*" )?name="android:([A-Za-z_]+)" format="[^"]*"/<attr name="android:\2"/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
  fi
  dest=$T/test-classes
  case ":$(cat $A/main.txt):" in *":$aar:"*) dest=$T/classes;; esac
  [ -f "$dir/classes.jar" ] && (cd $dest && unzip -qo "$OLDPWD/$dir/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && (cd $dest && unzip -qo "$OLDPWD/$j" -x 'META-INF/*' 2>/dev/null || true); done
  [ -d "$dir/res" ] && RES="$RES -S $dir/res"
  [ -d "$dir/assets" ] && ASSETS="$ASSETS -A $dir/assets"
  [ -s "$dir/R.txt" ] && LIBS="$LIBS $dir"
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M $MANIFEST $RES $ASSETS -I $FRAMEWORK \
  -J $GEN --output-text-symbols $A -F $T/resources.ap_
# One slim R per library package: only that library's symbols, with the app's final ids.
for dir in $LIBS; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] || continue
  out=$GEN/$(echo $pkg | tr . /)
  [ -f $out/R.java ] && continue
  mkdir -p $out
  awk -v pkg=$pkg 'FNR==NR { want[$2" "$3]=1; next }
    ($2" "$3) in want { line=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line); body[$2]=body[$2] "    public static " ($1=="int[]" ? "int[] " $3 " = " line ";" : "int " $3 " = " line ";") "\n"; types[$2]=1 }
    END { print "package " pkg ";\npublic final class R {"; for (t in types) print "  public static final class " t " {\n" body[t] "  }"; print "}" }' \
    $dir/R.txt $A/R.txt > $out/R.java
done
# Stand-ins' resources (stubs/android/res) get an R in the stood-in package: stubs/android/res-symbols.txt
# lists "package type name" for each.
if [ -s stubs/android/res-symbols.txt ]; then
  for pkg in $(awk '{print $1}' stubs/android/res-symbols.txt | sort -u); do
    out=$GEN/$(echo $pkg | tr . /); mkdir -p $out
    awk -v pkg=$pkg 'FNR==NR { if ($1==pkg) want[$2" "$3]=1; next }
      ($2" "$3) in want { body[$2]=body[$2] "    public static int " $3 " = " $4 ";\n"; types[$2]=1 }
      END { print "package " pkg ";\npublic final class R {"; for (t in types) print "  public static final class " t " {\n" body[t] "  }"; print "}" }' \
      stubs/android/res-symbols.txt $A/R.txt > $out/R.java
  done
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/$MANIFEST
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.example.agoldenkey
P
touch $A/.done
