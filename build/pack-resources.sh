#!/usr/bin/env bash
# Packs the app's resources with Debian's aapt into target/lingyan.ap_, under exactly the ids that R.java gives them.
# Usage: pack-resources.sh ANDROID_ALL_JAR (the framework resources that aapt links against)
# Into a copy of src/main/res it adds the files of the npm packages that R names (by React Native's bundler
# rule for names) and writes values/public.xml from R.java, which stays the one source of the ids.
set -euo pipefail
cd "$(dirname "$0")/.."
android_jar=$1
res=target/res
npm_dir=target/npm
rm -rf "$res"
mkdir -p target "$npm_dir"
cp -r src/main/res "$res"

# "type name id", one a line, for every field of R
fields=$(awk '/static final class/ { type = $5 } /public static int/ { sub(";", "", $6); print type, $4, $6 }' \
    src/main/java/com/elririo/lingyan/R.java)

# A style field names a dotted style: Theme_App_SplashScreen is Theme.App.SplashScreen.
echo "$fields" | awk '
    BEGIN { print "<resources>" }
    { name = $2; if ($1 == "style") gsub("_", ".", name)
      printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", $1, name, $3 }
    END { print "</resources>" }' > "$res/values/public.xml"

for package in @expo/vector-icons@15.1.1 @expo-google-fonts/material-symbols@0.4.56 expo-router@56.2.22; do
    name=${package%@*}
    dir=$npm_dir/$package
    if [ ! -d "$dir" ]; then
        tarball=$(cd "$npm_dir" && npm pack --silent "$package")
        mkdir -p "$dir.part"
        tar xzf "$npm_dir/$tarball" -C "$dir.part" --strip-components=1
        mv "$dir.part" "$dir"
    fi
    # The bundler's name: the path under node_modules without its extension, lower-cased, "/" made "_",
    # every character but a-z, 0-9 and "_" dropped. Only the files whose names R holds are packed.
    (cd "$dir" && find . -type f) | awk -v package="$name" '
        NR == FNR { type[$2] = $1; next }
        { path = substr($0, 3); extension = path; sub(/.*\./, "", extension)
          key = "node_modules/" package "/" path; sub(/\.[^.\/]*$/, "", key)
          key = tolower(key); gsub("/", "_", key); gsub(/[^a-z0-9_]/, "", key)
          if (type[key] == "raw" || type[key] == "drawable") print path, type[key] "/" key "." extension }' \
        <(echo "$fields") - |
    while read -r path target; do
        cp "$dir/$path" "$res/$target"
    done
done

aapt package -f -M src/main/AndroidManifest.xml -S "$res" -I "$android_jar" -F target/lingyan.ap_
