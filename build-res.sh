#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path (target/classes) and links the app's and the
# libraries' resources with Debian's aapt: R classes for every package that uses R, and the
# resource package that Robolectric loads (target/app.ap_).
set -euo pipefail
T=target
# The stand-in servers' hosts on a loopback address of this checkout's own, so that runs in two
# checkouts at once do not share a port.
mkdir -p "$T"
[ -f "$T/standin-ip" ] || echo "127.$((RANDOM % 200 + 20)).$((RANDOM % 250 + 1)).1" > "$T/standin-ip"
grep -v '^#' stubs/hosts | sed "s/^/$(cat "$T/standin-ip") /" > "$T/hosts"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar-res" "$T/aar"
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
done
pkgs=()
res=()
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt refuses <id name="x"/> in values, and a format given again to a framework attribute:
    # the same id as an item, and the attribute without the format, link.
    rm -rf "$T/aar-res/$name"; cp -r "$d/res" "$T/aar-res/$name"
    { grep -rlE '<id name=|<attr format="[^"]*" name="android:' "$T/aar-res/$name" || true; } | xargs -r sed -i \
      -e 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
    # aapt reads a layout in one pass: an @id used before its @+id needs the id declared.
    ids=$({ grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$T/aar-res/$name" --include='*.xml' || true; } | sed 's#.*/##' | sort -u)
    mkdir -p "$T/aar-res/$name/values"
    { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } \
      > "$T/aar-res/$name/values/aapt_ids.xml"
    res+=(-S "$T/aar-res/$name")
  fi
done
# The project's own packages that use R.
pkgs+=(com.payu.ui com.payu.otpassist com.payu.custombrowser com.cashfree.pg.ui)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.valdano.intent.sdk' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/app.ap_"
