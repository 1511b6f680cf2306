#!/usr/bin/env python3
"""Helper of scripts/link-resources.sh (Debian's aapt v1 against the API-29 framework-res).

  prepare  rewrites every AAR's res for aapt v1 into target/res-fixed/<aar>/res, writes
           target/res-gen/values/{public,ids}.xml (every resource pinned: the ids the committed R
           files give, the rest in aapt2's order, by name) and target/res-work/aapt-args.txt.
  finish   puts the framework attributes that aapt v1 can't see (android:lStar ...) back into the
           styleables of the generated R files, writes one R class per AAR package (the fields of
           its R.txt) and the Robolectric test config.

Run from app/ (the module directory). Prints nothing unless something is wrong; details go to
target/res-work/report.txt.
"""
import hashlib
import json
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
from concurrent.futures import ProcessPoolExecutor

FRAMEWORK_APK = '/usr/share/android-framework-res/framework-res.apk'
# Framework attributes newer than the API-29 framework-res, with the ids of android.R.attr in
# Robolectric's android-all 15 (checked against android/R$attr.class).
NEWER_FRAMEWORK_ATTRS = {'lStar': 0x01010647}
APP_PACKAGE = 'it.bravetro.app'
# Packages whose R classes the app's own sources use, besides the AARs'.
SOURCE_PACKAGES = ['com.dravitro.wallet', 'com.dravitro.wallet.gui', 'com.dravitro.wallet.optui',
                   'com.dravitro.bravetro_plugin', 'it.evroza.xpay', 'io.telvilix.inputcomponents',
                   'com.jalvirix.fiscalcode']
COMMITTED_R = ['it/bravetro/app/R.java', 'it/bravetro/app/R.2.java', 'it/bravetro/app/R.3.java',
               'it/bravetro/app/R.4.java', 'it/bravetro/app/R.5.java',
               'io/telvilix/inputcomponents/R.java', 'com/jalvirix/fiscalcode/R.java',
               'coil3/core/R.java', 'androidx/cardview/R.java']
# aapt2's type ids as the committed R shows them; aapt v1 needs attr first, so the types before it
# (anim, animator, array) and types not listed here go after the last one.
TYPE_SLOTS = {'anim': 1, 'animator': 2, 'array': 3, 'attr': 4, 'bool': 5, 'color': 6, 'dimen': 7,
              'drawable': 8, 'font': 9, 'id': 10, 'integer': 11, 'interpolator': 12, 'layout': 13,
              'menu': 15, 'mipmap': 16, 'plurals': 17, 'raw': 18, 'string': 19, 'style': 20,
              'transition': 21, 'xml': 22}
VALUE_TAGS = {'string': 'string', 'string-array': 'array', 'integer-array': 'array', 'array': 'array',
              'plurals': 'plurals', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool',
              'integer': 'integer', 'fraction': 'fraction', 'drawable': 'drawable', 'style': 'style',
              'id': 'id'}
DROPPED_TAGS = ('macro', 'overlayable', 'staging-public-group-final', 'staging-public-group',
                'public-group')
WORK = 'target/res-work'
FIXED = 'target/res-fixed'
GEN = 'target/res-gen'
VERSION = hashlib.sha1(open(__file__, 'rb').read()).hexdigest()

report = []


def die(msg):
    sys.stderr.write('link-resources: %s\n' % msg)
    sys.exit(1)


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def write_if_changed(path, text):
    if os.path.exists(path) and read(path) == text:
        return
    write(path, text)


def field_name(name):
    return re.sub(r'[.:\-]', '_', name)


def manifest_package(path):
    m = re.search(r'<manifest\b[^>]*?\bpackage\s*=\s*"([^"]+)"', read(path), re.S)
    return m.group(1) if m else None


# ---------------------------------------------------------------- framework
def framework_public():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK_APK], check=True,
                         stdout=subprocess.PIPE, stderr=subprocess.DEVNULL).stdout.decode()
    pub = set()
    for m in re.finditer(r'spec resource 0x01[0-9a-f]{6} android:(\w+)/([^:]+): flags=0x([0-9a-f]+)', out):
        if int(m.group(3), 16) & 0x40000000:
            pub.add((m.group(1), m.group(2)))
    return pub


# ---------------------------------------------------------------- placeholder for system colors
def lstar_to_argb(lstar):
    lstar = max(0.0, min(100.0, lstar))
    y = ((lstar + 16) / 116) ** 3 if lstar > 8 else lstar / 903.3
    c = 1.055 * y ** (1 / 2.4) - 0.055 if y > 0.0031308 else 12.92 * y
    v = int(round(max(0.0, min(1.0, c)) * 255))
    return '#FF%02X%02X%02X' % (v, v, v)


def system_color_tone(name):
    """Grey stand-in for @android:color/system_* (API 31+): the Material 3 tone of that role."""
    m = re.match(r'system_(?:accent|neutral)\d_(\d+)$', name)
    if m:
        return 100 - int(m.group(1)) / 10
    dark = name.endswith('_dark')
    role = re.sub(r'^system_|_(light|dark)$', '', name)
    on = role.startswith('on_')
    role = role[3:] if on else role
    if re.search(r'_fixed(_dim|_variant)?$', role):
        if on:
            return 30 if role.endswith('_variant') else 10
        return 80 if role.endswith('_dim') else 90
    surfaces = {'surface': (98, 6), 'background': (98, 6), 'surface_variant': (90, 30),
                'outline': (50, 60), 'outline_variant': (80, 30), 'surface_dim': (87, 6),
                'surface_bright': (98, 24), 'surface_container_lowest': (100, 4),
                'surface_container_low': (96, 10), 'surface_container': (94, 12),
                'surface_container_high': (92, 17), 'surface_container_highest': (90, 22)}
    if role in surfaces:
        if on:
            return (30, 80)[dark] if role == 'surface_variant' else (10, 90)[dark]
        return surfaces[role][dark]
    if role.endswith('_container'):
        return (10, 90)[dark] if on else (90, 30)[dark]
    return (100, 20)[dark] if on else (40, 80)[dark]


# ---------------------------------------------------------------- AAR rewrite
def fix_refs(text, ctx):
    """@macro/x -> its value; missing @android:color/x -> grey; other missing framework refs are reported."""
    if '@macro/' in text:
        text = re.sub(r'@macro/([\w.]+)', lambda m: ctx['macros'][m.group(1)], text)
    if '@android:' not in text:
        return text

    def repl(m):
        t, n = m.group(1), m.group(2)
        if (t, n) in ctx['fw']:
            return m.group(0)
        if t == 'color':
            return lstar_to_argb(system_color_tone(n))
        ctx['notes'].append('missing framework resource kept: @android:%s/%s' % (t, n))
        return m.group(0)
    return re.sub(r'@android:(\w+)/([\w.]+)', repl, text)


def fix_values(text, ctx, styleable_removed):
    if '<id' in text:
        text = re.sub(r'<id(\s[^>]*?)\s*/>', r'<item type="id"\1/>', text)
        text = re.sub(r'<id(\s[^>]*?)>\s*</id>', r'<item type="id"\1/>', text)
        text = re.sub(r'<id(\s[^>]*?)>(.*?)</id>', r'<item type="id"\1>\2</item>', text, flags=re.S)
    for tag in DROPPED_TAGS:
        if '<' + tag in text:
            text = re.sub(r'<%s\b[^>]*?/>' % tag, '', text)
            text = re.sub(r'<%s\b[^>]*?[^/]>.*?</%s>' % (tag, tag), '', text, flags=re.S)
    if '<public' in text:
        text = re.sub(r'<public\s[^>]*?/>', '', text)
    # 30% as a dimen: aapt v1 takes fractions only as <item type="dimen">
    text = re.sub(r'<dimen(\s+name="[^"]+")\s*>(\s*-?[\d.]+%p?\s*)</dimen>', r'<item\1 type="dimen">\2</item>', text)
    fw_attrs = ctx['fw_attrs']

    def styleable(m):
        sname, seen = m.group(2), set()

        def attr(a):
            n = re.search(r'\bname="([^"]+)"', a.group(0)).group(1)
            if not n.startswith('android:'):
                return a.group(0)
            n = n[8:]
            if n in seen:
                return ''
            seen.add(n)
            if n not in fw_attrs:
                styleable_removed.setdefault(sname, []).append(n)
                return ''
            return '<attr name="android:%s"/>' % n
        body = re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?[^/]>.*?</attr>', attr, m.group(3), flags=re.S)
        return m.group(1) + body + m.group(4)
    if 'android:' in text and '<declare-styleable' in text:
        text = re.sub(r'(<declare-styleable\s+name="([^"]+)"\s*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    if 'name="android:' in text:
        text = re.sub(r'<item\s+name="android:(\w+)"\s*/>|<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                      lambda m: '' if (m.group(1) or m.group(2)) not in fw_attrs else m.group(0), text, flags=re.S)
    return fix_refs(text, ctx)


def fix_xml_file(text, ctx):
    if 'android:lStar=' in text:
        # the grey stand-in takes the tone the item asks for
        def tag(m):
            t = m.group(0)
            ls = re.search(r'\sandroid:lStar="([\d.]+)"', t)
            col = re.search(r'android:color="@android:color/(\w+)"', t)
            if ls and col and ('color', col.group(1)) not in ctx['fw']:
                t = t.replace(col.group(0), 'android:color="%s"' % lstar_to_argb(float(ls.group(1))))
            return t
        text = re.sub(r'<item\b[^>]*>', tag, text)
    fw_attrs = ctx['fw_attrs']
    if 'android:' in text:
        text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw_attrs else '', text)
    text = fix_refs(text, ctx)
    if 'aapt:attr' in text:
        ctx['inline'] = True
    return text


# an <aapt:attr> holding no other
INLINE_RE = re.compile(r'<aapt:attr\s+name="([^"]+)"\s*>\s*((?:(?!<aapt:attr).)*?)\s*</aapt:attr>', re.S)
INLINE_TYPES = {'android:drawable': 'drawable', 'android:animation': 'animator',
                'android:interpolator': 'interpolator', 'android:fillColor': 'color',
                'android:strokeColor': 'color'}


def extract_inline(text, name, rtype):
    """aapt2 inline resources (<aapt:attr name="android:x"><vector .../></aapt:attr>) become files
    named <name>__<n>, referenced from the parent's attribute as aapt2 does with $<name>__<n>."""
    out = []
    while True:
        m = INLINE_RE.search(text)
        if not m:
            break
        body = m.group(2)
        itype = INLINE_TYPES.get(m.group(1), 'drawable')
        iname = '%s__%d' % (name, len(out))
        ns = ''.join(' xmlns:%s="%s"' % (p, u) for p, u in re.findall(r'xmlns:(\w+)="([^"]+)"', text)
                     if (p + ':') in body and ('xmlns:' + p) not in body)
        body = re.sub(r'^<([\w:.]+)', lambda mm: '<' + mm.group(1) + ns, body, count=1)
        out.append((itype, iname, '<?xml version="1.0" encoding="utf-8"?>\n' + body + '\n'))
        # attach the reference to the enclosing element's start tag
        depth = 0
        for tag in reversed(list(re.finditer(r'<[^>]*>', text[:m.start()]))):
            s = tag.group(0)
            if s.startswith(('<!', '<?')) or s.endswith('/>'):
                continue
            if s.startswith('</'):
                depth += 1
            elif depth:
                depth -= 1
            else:
                break
        end = tag.end() - 1
        text = (text[:end] + ' %s="@%s/%s"' % (m.group(1), itype, iname) + text[end:m.start()]
                + text[m.end():])
    text = re.sub(r'\s+xmlns:aapt="[^"]+"', '', text)
    return text, out


def res_signature(src):
    h = hashlib.sha1()
    for root, dirs, files in os.walk(src):
        dirs.sort()
        for f in sorted(files):
            p = os.path.join(root, f)
            st = os.stat(p)
            h.update(('%s\0%d\0%d\n' % (os.path.relpath(p, src), st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()


def link_or_copy(src, dst):
    try:
        os.link(src, dst)
    except OSError:
        shutil.copy2(src, dst)


def fix_aar(job):
    name, src, dst, ctx = job
    if os.path.exists(dst):
        shutil.rmtree(dst)
    removed, notes = {}, []
    ctx = dict(ctx, notes=notes)
    for d in sorted(os.listdir(src)):
        sd = os.path.join(src, d)
        if not os.path.isdir(sd):
            continue
        dd = os.path.join(dst, d)
        os.makedirs(dd, exist_ok=True)
        rtype = d.split('-')[0]
        for f in sorted(os.listdir(sd)):
            sp, dp = os.path.join(sd, f), os.path.join(dd, f)
            if not f.endswith('.xml') or rtype == 'raw':
                link_or_copy(sp, dp)
                continue
            text = read(sp)
            if rtype == 'values':
                new = fix_values(text, ctx, removed)
            else:
                ctx['inline'] = False
                new = fix_xml_file(text, ctx)
                if ctx['inline']:
                    new, extra = extract_inline(new, f.split('.')[0], rtype)
                    for itype, iname, body in extra:
                        write(os.path.join(dst, itype + d[len(rtype):], iname + '.xml'), fix_xml_file(body, ctx))
            if new == text:
                link_or_copy(sp, dp)
            else:
                write(dp, new)
    return name, removed, sorted(set(notes))


def prepare_aars(aars, ctx):
    """aars: list of (dirname, res path). Returns {dirname: removed styleable attrs}."""
    macros = {}
    for name, res in aars:
        for d in sorted(os.listdir(res)):
            if d.startswith('values'):
                for f in sorted(os.listdir(os.path.join(res, d))):
                    if f.endswith('.xml'):
                        t = read(os.path.join(res, d, f))
                        if '<macro' in t:
                            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
                                macros[m.group(1)] = m.group(2).strip()
    for k in list(macros):
        for _ in range(10):
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], macros[k])
            if new == macros[k]:
                break
            macros[k] = new
    ctx['macros'] = macros
    base = hashlib.sha1((VERSION + json.dumps(macros, sort_keys=True)).encode()).hexdigest()
    jobs, result = [], {}
    os.makedirs(FIXED, exist_ok=True)
    for name, res in aars:
        sig = hashlib.sha1((base + res_signature(res)).encode()).hexdigest()
        stamp = os.path.join(FIXED, name + '.json')
        if os.path.exists(stamp):
            st = json.loads(read(stamp))
            if st.get('sig') == sig and os.path.isdir(os.path.join(FIXED, name, 'res')):
                result[name] = st['removed']
                report.extend(st['notes'])
                continue
        jobs.append((name, res, os.path.join(FIXED, name, 'res'), ctx, sig))
    if jobs:
        work = [(n, r, d, c) for n, r, d, c, s in jobs]
        sigs = {n: s for n, r, d, c, s in jobs}
        if len(work) > 1:
            with ProcessPoolExecutor(max_workers=min(4, os.cpu_count() or 1)) as ex:
                done = list(ex.map(fix_aar, work))
        else:
            done = [fix_aar(w) for w in work]
        for name, removed, notes in done:
            write(os.path.join(FIXED, name + '.json'), json.dumps({'sig': sigs[name], 'removed': removed, 'notes': notes}))
            result[name] = removed
            report.extend(notes)
    keep = {n for n, _ in aars}
    for f in os.listdir(FIXED):
        if f.split('.json')[0] not in keep:
            p = os.path.join(FIXED, f)
            shutil.rmtree(p) if os.path.isdir(p) else os.remove(p)
    return result


# ---------------------------------------------------------------- resource inventory
def scan_res(res, inv):
    """Adds every resource aapt v1 will define from res to inv."""
    names, ids, styleables = inv['names'], inv['ids'], inv['styleables']
    for d in sorted(os.listdir(res)):
        sd = os.path.join(res, d)
        if not os.path.isdir(sd):
            continue
        rtype = d.split('-')[0]
        for f in sorted(os.listdir(sd)):
            if f.startswith('.') or f.endswith('~'):
                continue  # aapt skips these too
            p = os.path.join(sd, f)
            if rtype != 'values':
                names.setdefault(rtype, set()).add(f.split('.')[0])
            if not f.endswith('.xml'):
                continue
            text = read(p)
            for m in re.finditer(r'@\+id/([\w.]+)', text):
                ids.add(m.group(1))
            if rtype != 'values':
                continue
            try:
                root = ET.fromstring(text.encode('utf-8'))
            except ET.ParseError as e:
                die('%s: %s' % (p, e))
            for el in root:
                tag, n = el.tag, el.get('name')
                if not isinstance(tag, str) or not n:
                    continue
                if tag == 'item':
                    t = el.get('type')
                    if t:
                        names.setdefault(t, set()).add(n)
                elif tag in VALUE_TAGS:
                    names.setdefault(VALUE_TAGS[tag], set()).add(n)
                elif tag == 'attr':
                    add_attr(el, names)
                elif tag == 'declare-styleable':
                    lst = styleables.setdefault(n, [])
                    for a in el:
                        if a.tag != 'attr' or not a.get('name'):
                            continue
                        if a.get('name') not in lst:
                            lst.append(a.get('name'))
                        if not a.get('name').startswith('android:') and (a.get('format') or len(a)):
                            add_attr(a, names)


def add_attr(el, names):
    names.setdefault('attr', set()).add(el.get('name'))
    for e in el:
        if e.tag in ('enum', 'flag') and e.get('name'):
            names.setdefault('id', set()).add(e.get('name'))


# ---------------------------------------------------------------- committed R values
def parse_java_r(text):
    """{class: {field: int}} and {styleable array: [ints]} of an R.java (values as hex/decimal
    literals or R.attr.x references)."""
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    text = re.sub(r'//[^\n]*', '', text)
    classes = [(m.start(), m.group(1)) for m in re.finditer(r'\bclass\s+(\w+)', text)]

    def cls_at(pos):
        c = None
        for p, n in classes:
            if p > pos:
                break
            c = n
        return c
    fields, arrays = {}, {}
    for m in re.finditer(r'\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', text):
        fields.setdefault(cls_at(m.start()), {})[m.group(1)] = int(m.group(2), 0)
    for m in re.finditer(r'\bint\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', text):
        vals = []
        for v in m.group(2).split(','):
            v = v.strip()
            if not v:
                continue
            r = re.match(r'(?:R\.)?attr\.(\w+)$', v)
            vals.append(('attr', r.group(1)) if r else int(v, 0))
        arrays[m.group(1)] = vals
    for k, vals in arrays.items():
        arrays[k] = [fields.get('attr', {})[v[1]] if isinstance(v, tuple) else v for v in vals]
    return fields, arrays


def styleable_attrs(fields, arrays):
    """[(styleable, attr name, id)] from index fields (longest array name that prefixes the field)."""
    out = []
    for f, idx in sorted(fields.get('styleable', {}).items()):
        best = None
        for a in arrays:
            if f.startswith(a + '_') and (best is None or len(a) > len(best)):
                best = a
        if best is None or idx >= len(arrays[best]):
            report.append('committed styleable field without array: %s' % f)
            continue
        out.append((best, f[len(best) + 1:], arrays[best][idx]))
    return out


def committed_values(src):
    pins, attr_from_styleables = {}, []
    for rel in COMMITTED_R:
        p = os.path.join(src, rel)
        if not os.path.exists(p):
            continue
        fields, arrays = parse_java_r(read(p))
        for cls, fs in fields.items():
            if cls in ('R', 'styleable'):
                continue
            for n, v in fs.items():
                pins.setdefault((cls, n), set()).add(v)
        for s, a, v in styleable_attrs(fields, arrays):
            if not a.startswith('android_'):
                attr_from_styleables.append((s, a, v))
    return pins, attr_from_styleables


# ---------------------------------------------------------------- id assignment
def lis(seq):
    """Indexes of a longest strictly increasing subsequence of seq."""
    import bisect
    tails, tails_i, prev = [], [], [None] * len(seq)
    for i, v in enumerate(seq):
        k = bisect.bisect_left(tails, v)
        if k == len(tails):
            tails.append(v)
            tails_i.append(i)
        else:
            tails[k] = v
            tails_i[k] = i
        prev[i] = tails_i[k - 1] if k else None
    out, i = [], tails_i[-1] if tails_i else None
    while i is not None:
        out.append(i)
        i = prev[i]
    return out[::-1]


def assign_entries(names, fixed):
    """names: real names of one type; fixed: {name: entry}. Others get free entries in name
    order (aapt2 sorts by name), kept between the fixed neighbours where room allows."""
    order = sorted(names, key=lambda s: s.encode())
    out = dict(fixed)
    used = set(fixed.values())
    anchors = [i for i, n in enumerate(order) if n in fixed]
    keep = {anchors[i] for i in lis([fixed[order[i]] for i in anchors])}
    overflow, nxt = [], 0
    upper = {}
    bound = None
    for i in range(len(order) - 1, -1, -1):
        upper[i] = bound
        if i in keep:
            bound = fixed[order[i]]
    for i, n in enumerate(order):
        if n in fixed:
            if i in keep:
                nxt = fixed[n] + 1
            continue
        while nxt in used:
            nxt += 1
        if upper[i] is not None and nxt >= upper[i]:
            overflow.append(n)
            continue
        out[n] = nxt
        used.add(nxt)
        nxt += 1
    e = max(used) + 1 if used else 0
    for n in overflow:
        while e in used:
            e += 1
        out[n] = e
        used.add(e)
    return out, overflow


# ---------------------------------------------------------------- prepare
def prepare(args):
    aars_dir = args['aars']
    app_res = [d for d in ('src/main/res', 'src/main/res-sdk') if os.path.isdir(d)]
    aars = []
    if os.path.isdir(aars_dir):
        for n in sorted(os.listdir(aars_dir)):
            d = os.path.join(aars_dir, n)
            if os.path.isfile(os.path.join(d, 'AndroidManifest.xml')):
                aars.append((n, d))
    fw = framework_public()
    ctx = {'fw': fw, 'fw_attrs': {n for t, n in fw if t == 'attr'}}
    with_res = [(n, os.path.join(d, 'res')) for n, d in aars
                if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res'))]
    removed = prepare_aars(with_res, ctx)
    res_dirs = app_res + [os.path.join(FIXED, n, 'res') for n, _ in with_res]

    inv = {'names': {}, 'ids': set(), 'styleables': {}}
    for r in res_dirs:
        scan_res(r, inv)
    names = inv['names']
    names.setdefault('id', set()).update(inv['ids'])

    # committed ids, keyed by R field name -> real names
    pins, sattrs = committed_values('src/main/java')
    by_field = {}
    for t, ns in names.items():
        for n in ns:
            by_field.setdefault((t, field_name(n)), []).append(n)
    fixed = {}
    missing = []

    def pin(t, f, v, why):
        real = by_field.get((t, f))
        if not real:
            missing.append('%s/%s = 0x%08x%s' % (t, f, v, why))
            return
        if len(real) > 1:
            report.append('ambiguous committed name %s/%s: %s' % (t, f, real))
        fixed.setdefault(t, {})[real[0]] = v
    for (t, f), vs in sorted(pins.items()):
        if len(vs) > 1:
            report.append('committed %s/%s has several values %s' % (t, f, sorted(vs)))
        pin(t, f, min(vs), '')
    # attrs known only through committed styleables; styleable attrs that the res names otherwise
    # (same styleable, same count of unmatched names) take the committed slots in name order.
    by_sty = {}
    for s, a, v in sattrs:
        by_sty.setdefault(s, []).append((a, v))
    for s, lst in sorted(by_sty.items()):
        res_attrs = [a for a in inv['styleables'].get(s, []) if not a.startswith('android:')]
        com = dict(lst)
        gone = sorted((a for a in com if a not in res_attrs), key=lambda x: x.encode())
        new = sorted((a for a in res_attrs if a not in com), key=lambda x: x.encode())
        alias = dict(zip(gone, new)) if gone and len(gone) == len(new) else {}
        for a, v in sorted(lst):
            if a in alias:
                report.append('styleable %s: attr %s takes committed slot of %s (0x%08x)' % (s, alias[a], a, v))
                a = alias[a]
            prev = fixed.get('attr', {}).get(a)
            if prev is not None and prev != v:
                report.append('attr %s: styleable %s gives 0x%08x, pinned 0x%08x' % (a, s, v, prev))
                continue
            pin('attr', a, v, ' (styleable %s)' % s)

    # type ids
    type_ids = {}
    for t, m in fixed.items():
        for v in m.values():
            type_ids.setdefault(t, set()).add((v >> 16) & 0xff)
    tid = {}
    for t, s in type_ids.items():
        if len(s) > 1:
            die('committed %s values span type ids %s' % (t, sorted(s)))
        tid[t] = s.pop()
    attr_id = tid.get('attr', TYPE_SLOTS['attr'])
    taken = set(tid.values())
    late = []
    for t in sorted(names, key=lambda x: (TYPE_SLOTS.get(x, 99), x)):
        if t in tid:
            continue
        slot = TYPE_SLOTS.get(t)
        if slot is not None and slot > attr_id and slot not in taken:
            tid[t] = slot
            taken.add(slot)
        else:
            late.append(t)
    for t in late:
        nxt = max(taken) + 1
        tid[t] = nxt
        taken.add(nxt)

    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Generated by scripts/res_pipeline.py: ids of every resource. -->', '<resources>']
    for t in sorted(names, key=lambda x: tid[x]):
        fx = {n: v & 0xffff for n, v in fixed.get(t, {}).items()}
        ent, overflow = assign_entries(names[t], fx)
        if overflow:
            report.append('%s: %d names out of name order (no room between committed ids): %s'
                          % (t, len(overflow), ' '.join(sorted(overflow)[:50])))
        for n, e in sorted(ent.items(), key=lambda x: x[1]):
            lines.append('  <public type="%s" name="%s" id="0x7f%02x%04x"/>' % (t, n, tid[t], e))
    lines.append('</resources>')
    write_if_changed(os.path.join(GEN, 'values', 'public.xml'), '\n'.join(lines) + '\n')
    ids = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    ids += ['  <item type="id" name="%s"/>' % n for n in sorted(inv['ids'], key=lambda s: s.encode())]
    ids.append('</resources>')
    write_if_changed(os.path.join(GEN, 'values', 'ids.xml'), '\n'.join(ids) + '\n')

    for m in missing:
        report.append('committed resource not in any res (no R field): ' + m)
    aar_pkgs = {}
    for n, d in aars:
        p = manifest_package(os.path.join(d, 'AndroidManifest.xml'))
        if p and p != APP_PACKAGE:
            aar_pkgs.setdefault(p, []).append(d)
    extra = [p for p in SOURCE_PACKAGES if p not in aar_pkgs]
    restore = {}
    for n, rm in removed.items():
        for s, lst in rm.items():
            for a in lst:
                if a not in NEWER_FRAMEWORK_ATTRS:
                    die('styleable %s uses android:%s, absent from %s and from NEWER_FRAMEWORK_ATTRS'
                        % (s, a, FRAMEWORK_APK))
                restore.setdefault(s, set()).add(a)
    state = {'aar_packages': {p: ds for p, ds in sorted(aar_pkgs.items())},
             'restore': {s: sorted(v) for s, v in sorted(restore.items())}}
    write_if_changed(os.path.join(WORK, 'state.json'), json.dumps(state, indent=1, sort_keys=True))
    argv = ['-S', GEN]
    for r in res_dirs:
        argv += ['-S', r]
    argv += ['--extra-packages', ':'.join(extra)]
    write(os.path.join(WORK, 'aapt-args.txt'), '\n'.join(argv) + '\n')
    write(os.path.join(WORK, 'report.txt'), '\n'.join(report) + '\n')


# ---------------------------------------------------------------- finish


def restore_styleables(text, restore):
    """Puts android:<attr> (ids from NEWER_FRAMEWORK_ATTRS) back into the styleables aapt v1 built
    without them, renumbering the index fields as aapt sorts them (by id)."""
    body_start = text.find('public static final class styleable')
    if body_start < 0:
        return text
    head, body = text[:body_start], text[body_start:]
    changed = False
    for s, attrs in restore.items():
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % re.escape(s), body)
        if not m:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        idx = {}
        for f in re.finditer(r'public static final int (%s_\w+)\s*=\s*(\d+);' % re.escape(s), body):
            idx[f.group(1)] = int(f.group(2))
        # only the fields of this array, not those of a styleable named s_<more>
        longer = [a for a in re.findall(r'public static final int\[\] (%s_\w+) =' % re.escape(s), body)]
        names = {f: ids[i] for f, i in idx.items() if not any(f.startswith(a + '_') for a in longer)}
        new_fields = {}
        for a in attrs:
            f = '%s_android_%s' % (s, a)
            if f in idx:
                continue
            new_fields[f] = NEWER_FRAMEWORK_ATTRS[a]
        if not new_fields:
            continue
        allv = sorted(ids + list(new_fields.values()))
        arr = ', '.join('0x%08x' % v for v in allv)
        body = body[:m.start()] + 'public static final int[] %s = {\n            %s\n        };' % (s, arr) + body[m.end():]
        pos = {}
        for f, v in list(names.items()) + list(new_fields.items()):
            pos[f] = allv.index(v)
        for f, v in names.items():
            body = re.sub(r'(public static final int %s\s*=\s*)\d+;' % re.escape(f), r'\g<1>%d;' % pos[f], body)
        add = ''.join('        public static final int %s = %d;\n' % (f, pos[f]) for f in sorted(new_fields))
        end = body.index('public static final class styleable')
        brace = body.index('{', end) + 1
        body = body[:brace] + '\n' + add + body[brace:]
        changed = True
    return head + body if changed else text


def parse_generated(text):
    """{type: [(name, value text, is_array)]} of an aapt R.java."""
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    out = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        lst = out.setdefault(m.group(1), [])
        for f in re.finditer(r'public static final int\[\] (\w+) = \{([^}]*)\};|public static final int (\w+)\s*=\s*([^;]+);', m.group(2)):
            if f.group(1):
                lst.append((f.group(1), ' '.join(f.group(2).split()), True))
            else:
                lst.append((f.group(3), f.group(4).strip(), False))
    return out


def rtxt_fields(path):
    want = {}
    for line in read(path).splitlines():
        p = line.split()
        if len(p) >= 3:
            want.setdefault(p[1], set()).add(p[2])
    return want


def emit_r(pkg, table, want):
    out = ['/* AUTO-GENERATED by scripts/res_pipeline.py from the app\'s R and this library\'s R.txt. */',
           'package %s;' % pkg, '', 'public final class R {', '    private R() {}']
    for t in sorted(table):
        fs = [f for f in table[t] if want is None or f[0] in want.get(t, ())]
        if not fs:
            continue
        out.append('    public static final class %s {' % t)
        out.append('        private %s() {}' % t)
        for n, v, arr in fs:
            if arr:
                out.append('        public static final int[] %s = { %s };' % (n, v))
            else:
                out.append('        public static final int %s = %s;' % (n, v))
        out.append('    }')
    out.append('}')
    return '\n'.join(out) + '\n'


def finish(args):
    gen = 'target/generated-sources/r'
    state = json.loads(read(os.path.join(WORK, 'state.json')))
    restore = state['restore']
    app_r = os.path.join(gen, APP_PACKAGE.replace('.', '/'), 'R.java')
    for root, _, files in os.walk(gen):
        for f in files:
            if f == 'R.java':
                # aapt's javadoc is three quarters of each file: dropped, the compilers read less
                p = os.path.join(root, f)
                t = re.sub(r'[ \t]*/\*.*?\*/[ \t]*\n|\n(?=\s*\n)', '', read(p), flags=re.S)
                write(p, restore_styleables(t, restore))
    table = parse_generated(read(app_r))
    have = {(t, n) for t, fs in table.items() for n, _, _ in fs}
    lost = []
    for pkg, dirs in state['aar_packages'].items():
        want = None
        for d in dirs:
            rt = os.path.join(d, 'R.txt')
            if os.path.exists(rt):
                w = rtxt_fields(rt)
                want = w if want is None else {t: want.get(t, set()) | w.get(t, set()) for t in set(want) | set(w)}
        if want is not None:
            for t, ns in want.items():
                lost += ['%s: %s/%s' % (pkg, t, n) for n in ns if (t, n) not in have]
        write_if_changed(os.path.join(gen, pkg.replace('.', '/'), 'R.java'), emit_r(pkg, table, want))
    rep = os.path.join(WORK, 'report.txt')
    with open(rep, 'a', encoding='utf-8') as f:
        for l in sorted(lost):
            f.write('R.txt field with no resource: %s\n' % l)
    props = ('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
             % (os.path.abspath('target/resources.ap_'), os.path.abspath('src/main/AndroidManifest.xml'), APP_PACKAGE))
    write_if_changed('target/test-classes/com/android/tools/test_config.properties', props)


if __name__ == '__main__':
    a = dict(arg.split('=', 1) for arg in sys.argv[2:])
    {'prepare': prepare, 'finish': finish}[sys.argv[1]](a)
