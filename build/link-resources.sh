#!/usr/bin/env bash
# Android's build steps that Maven has no plugin for: puts every AAR's classes on the class paths,
# links the app's resources with every AAR's (Debian's aapt against framework-res.apk), writes R for
# the app and for each library package, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
target=$top/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=()
packages=voice.helper.ofour
for aar in "$target"/aars/*.aar; do
    dir=${aar%.aar}
    if [ ! "$dir" -nt "$aar" ]; then
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        # aapt (not aapt2) reads neither <id> tags, nor an attribute listed twice in one styleable or
        # an android: attribute given a format there, nor an @id/ that a layout uses before it is made
        [ -d "$dir/res" ] && python3 - "$dir/res" <<'PY'
import glob, re, sys
def dedup(match):
    seen = set()
    def attr(m):
        if m.group(1) in seen:
            return ''
        seen.add(m.group(1))
        return m.group(0)
    return re.sub(r'<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, match.group(0), flags=re.S)
for path in glob.glob(sys.argv[1] + '/*/*.xml'):
    text = open(path, encoding='utf-8').read()
    if '/values' in path:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedup, text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    open(path, 'w', encoding='utf-8').write(text)
PY
    fi
    case $dir in
        */androidx.test.*) out=$target/test-classes ;;
        *) out=$target/classes ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=voice.helper.ofour
PROPS
