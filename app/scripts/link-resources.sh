#!/bin/bash
# Links the app's resources with Debian's aapt v1 (apt-get install aapt android-framework-res).
# Run from app/ (exec-maven-plugin, generate-sources):  bash scripts/link-resources.sh
#   inputs:  src/main/AndroidManifest.xml, src/main/res, src/main/res-sdk, src/main/assets,
#            the committed R files in src/main/java, ../android-libs/target/aars/*/ (unzipped AARs;
#            AARS_DIR overrides)
#   outputs: target/generated-sources/r/**/R.java (app, its source packages, every AAR package),
#            target/resources.ap_, target/test-classes/com/android/tools/test_config.properties,
#            target/res-fixed/ (AAR res rewritten for aapt v1), target/res-gen/ (public.xml, ids.xml),
#            target/res-work/report.txt (what was rewritten or could not be pinned)
# Quiet unless it fails.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "link-resources: needs aapt and $FW (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f src/main/AndroidManifest.xml ] || { echo "link-resources: src/main/AndroidManifest.xml missing" >&2; exit 1; }
AARS_DIR=${AARS_DIR:-../android-libs/target/aars}

python3 scripts/res_pipeline.py prepare aars="$AARS_DIR"
mapfile -t ARGS < target/res-work/aapt-args.txt
ASSETS=()
[ -d src/main/assets ] && ASSETS+=(-A src/main/assets)
for a in "$AARS_DIR"/*/assets; do [ -d "$a" ] && ASSETS+=(-A "$a"); done

GEN=target/generated-sources/r
rm -rf "$GEN" target/resources.ap_
mkdir -p "$GEN"
if ! aapt package -f -m --auto-add-overlay --no-crunch \
      -M src/main/AndroidManifest.xml -I "$FW" "${ARGS[@]}" "${ASSETS[@]}" \
      -J "$GEN" -F target/resources.ap_ > target/res-work/aapt.log 2>&1; then
  grep -v '^nothing matches overlay file' target/res-work/aapt.log >&2 || true
  echo "link-resources: aapt failed (full log: app/target/res-work/aapt.log)" >&2
  exit 1
fi
python3 scripts/res_pipeline.py finish
