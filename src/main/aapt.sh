# Run by Maven (generate-sources) from the project root, after the AARs are copied into
# target/aars (main) and target/test-aars (test): puts each AAR's classes on the class path, then
# lets Debian's aapt make R (for the app and every AAR package with resources) and target/mylocation.ap_.
set -e
res=(-S src/main/res)
packages=()
for aar in target/aars/*.aar target/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    out=target/classes
    case "$aar" in target/test-aars/*) out=target/test-classes ;; esac
    mkdir -p "$out"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/mylocation.ap_ ${extra:+--extra-packages "$extra"}
