#!/usr/bin/env python3
"""Checks the R classes made by link-resources.sh against the committed R files: every committed
field must exist in the generated R of its package with the committed value (styleable arrays
element by element; the styleable fields the res names as the code does take the committed
index); every AAR package has an R class; material's TabLayout indexes are R.txt's.
Run from app/ after scripts/link-resources.sh; exit 1 lists the differences."""
import json
import os
import re
import sys

sys.dont_write_bytecode = True
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import res_pipeline as rp  # noqa: E402

GEN = 'target/generated-sources/r'
bad, total = [], 0
# styleable attrs the res names as the code does (report: "styleable S: attr X takes committed slot of a")
alias = {}
for line in rp.read(os.path.join(rp.WORK, 'report.txt')).splitlines():
    m = re.match(r'styleable (\w+): attr (\w+) takes committed slot of (\w+) ', line)
    if m:
        alias['%s_%s' % (m.group(1), m.group(3))] = '%s_%s' % (m.group(1), m.group(2))
for rel in rp.COMMITTED_R:
    src = os.path.join('src/main/java', rel)
    if not os.path.exists(src):
        continue
    fields, arrays = rp.parse_java_r(rp.read(src))
    gen = os.path.join(GEN, os.path.dirname(rel), 'R.java')
    if not os.path.exists(gen):
        bad.append('%s: no generated %s' % (rel, gen))
        continue
    gfields, garrays = rp.parse_java_r(rp.read(gen))
    for cls, fs in sorted(fields.items()):
        if cls == 'R':
            continue
        for n, v in sorted(fs.items()):
            total += 1
            g = gfields.get(cls, {}).get(n)
            if g is None and cls == 'styleable' and n in alias:
                g = gfields[cls].get(alias[n])
            if g != v:
                bad.append('%s %s.%s: committed 0x%08x, generated %s' % (rel, cls, n, v, 'none' if g is None else '0x%08x' % g))
    for n, v in sorted(arrays.items()):
        total += 1
        if garrays.get(n) != v:
            bad.append('%s styleable.%s: committed %s, generated %s' % (rel, n, [hex(x) for x in v],
                       [hex(x) for x in garrays[n]] if n in garrays else 'none'))
print('%d committed fields checked, %d differ' % (total, len(bad)))

# every AAR package has its R; styleable indexes as the AAR's R.txt gives them (aapt2 order) where
# the styleable holds no android: attr (R.txt lists those in name order, aapt sorts them by id)
state = json.loads(rp.read(os.path.join(rp.WORK, 'state.json')))
order_diff = []
for pkg, dirs in sorted(state['aar_packages'].items()):
    gen = os.path.join(GEN, pkg.replace('.', '/'), 'R.java')
    if not os.path.exists(gen):
        bad.append('no R class for AAR package %s' % pkg)
        continue
    gfields, _ = rp.parse_java_r(rp.read(gen))
    for d in dirs:
        rt = os.path.join(d, 'R.txt')
        if not os.path.exists(rt):
            continue
        idx, arrays = {}, set()
        for line in rp.read(rt).splitlines():
            p = line.split()
            if len(p) == 4 and p[:2] == ['int', 'styleable']:
                idx[p[2]] = int(p[3])
            elif len(p) > 2 and p[:2] == ['int[]', 'styleable']:
                arrays.add(p[2])
        owner = {f: max((a for a in arrays if f.startswith(a + '_')), key=len, default=None) for f in idx}
        with_android = {owner[f] for f in idx if f[len(owner[f] or '') + 1:].startswith('android_')}
        for f, i in sorted(idx.items()):
            g = gfields.get('styleable', {}).get(f)
            if owner[f] not in with_android and g != i:
                order_diff.append('%s %s: R.txt %d, generated %s' % (pkg, f, i, g))
tab = [d for d in order_diff if ' TabLayout_' in d]
print('%d AAR packages; %d styleable indexes differ from R.txt (%d in TabLayout)'
      % (len(state['aar_packages']), len(order_diff), len(tab)))
for d in order_diff[:int(os.environ.get('SHOW', '5'))]:
    print('  ' + d)
bad += tab
for b in bad:
    print('  ' + b)
sys.exit(1 if bad else 0)
