#!/usr/bin/env python3
"""Rebuilds app/left-out.txt: compiles every source (kotlinc over the .kt with the .java as reference, then javac),
leaves out each file with errors and each file that uses a declaration of a left-out file, and repeats until the rest
compiles. Needs a built android-libs and stubs (`mvn -q install -pl android-libs,stubs`), the generated R
(`cd app && bash scripts/link-resources.sh`) and kotlin-compiler-embeddable 2.2.21 with its plugins in ~/.m2.
Usage: python3 app/scripts/left_out.py [--keep] [--heap 10g]   (--keep: start from the current list)
"""
import os, re, subprocess, sys, collections, time
W = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); SRC = W + '/app/src/main/java'; M = '/root/.m2/repository'
heap = '10g'; keep = '--keep' in sys.argv
if '--heap' in sys.argv: heap = sys.argv[sys.argv.index('--heap') + 1]
OUT = W + '/app/target/left-out-check'
def cp():
    c = [M + '/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar']
    for j in [W + '/android-libs/target/android-libs-1.0.jar', W + '/stubs/target/stubs-1.0.jar']:
        if os.path.exists(j): c.append(j)
    p = W + '/android-libs/target/classpath.txt'
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', '-B', '-pl', 'android-libs', 'dependency:build-classpath', '-Dmdep.outputFile=target/classpath.txt',
                        '-DexcludeTypes=aar', '-DexcludeArtifactIds=android-all'], cwd=W, check=True)
    c.append(open(p).read().strip())
    return ':'.join(c)
CP = cp()
KOTLINC_CP = ':'.join(M + '/' + j for j in ['org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',
    'org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar', 'org/jetbrains/annotations/13.0/annotations-13.0.jar',
    'org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar', 'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    'org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',
    'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar'])
allfiles = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs if f.endswith(('.kt', '.java')))
fixed = collections.OrderedDict()
fixed['Duplicate: committed R class; aapt generates R for every package'] = [f for f in allfiles if re.search(r'(^|/)R(\.\d+)?\.java$', f)]
fixed['Output of the label tool when run (tools.label.ToolLabelGenerator); the app has its own copy'] = ['tools/label/LabelConstants.kt']
# Compiled by the build's Dagger pass (app/pom.xml), after the rest: not checked here, only left out with what they use.
DAGGER = re.compile(r'^it/bravetro/app/(Hilt_CustomApplication|CustomApplication_\w+)\.java$')
excluded = {}  # file -> reason
for r, fs in fixed.items():
    for f in fs: excluded[f] = r
if keep and os.path.exists(W + '/app/left-out.txt'):
    reason = None
    for line in open(W + '/app/left-out.txt'):
        line = line.rstrip('\n')
        if line.startswith('# == '): reason = line[5:]
        elif line and not line.startswith('#') and line not in excluded: excluded[line] = reason
rgen = sorted(os.path.relpath(os.path.join(d, f), W) for d, _, fs in os.walk(W + '/app/target/generated-sources/r') for f in fs if f.endswith('.java'))
KT = M + '/org/jetbrains/kotlin'
PL = ['-Xplugin=%s/%s/2.2.21/%s-2.2.21.jar' % (KT, a, a) for a in ['kotlin-compose-compiler-plugin-embeddable', 'kotlin-parcelize-compiler', 'kotlin-serialization-compiler-plugin-embeddable']]
OPTS = ['-opt-in=' + o for o in ['androidx.compose.material3.ExperimentalMaterial3Api', 'androidx.compose.foundation.ExperimentalFoundationApi', 'androidx.compose.foundation.layout.ExperimentalLayoutApi', 'kotlinx.coroutines.ExperimentalCoroutinesApi', 'kotlinx.coroutines.FlowPreview', 'androidx.compose.ui.ExperimentalComposeUiApi', 'androidx.compose.animation.ExperimentalAnimationApi']]
KERR = re.compile(r'^(?:e: (?:file://)?)?([^:\s]+\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)$')
JERR = re.compile(r'^([^:\s]+\.java):(\d+): error: (.*)$')
def reason_of(msgs):
    if any('duplicate JVM class name' in m and 'ComposableSingletons$' in m for m in msgs):
        return 'Duplicate: the Compose compiler generates this ComposableSingletons class from the source file it is named after'
    for m in msgs:
        x = re.search(r"Unresolved reference '([^']+)'", m) or re.search(r'cannot find symbol', m)
        if x and x.groups(): return 'needs ' + x.group(1) + ' (declared nowhere it is visible)'
    m = msgs[0]
    m = re.sub(r"'[^']*'", "'…'", m)
    return ' '.join(m.split()[:6])

# --- reference graph: pre-emptively exclude files that use a top-level declaration of an excluded file ---
DECL = re.compile(r'^(?:@\S+\s+)*(?:(?:public|internal|protected|abstract|open|sealed|data|enum|annotation|inline|value|final|static|suspend|operator|infix|tailrec|const|lateinit|fun(?= interface))\s+)*(?:class|interface|object|typealias|fun|val|var|@interface|enum)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)', re.M)
def file_info(rel):
    try: t = open(SRC + '/' + rel, encoding='utf-8', errors='replace').read()
    except OSError: return None
    pk = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pk = pk.group(1) if pk else ''
    names = set()
    for m in DECL.finditer(t):
        line = t[m.start():t.find('\n', m.start())]
        if line.startswith('private ') or ' private ' in line.split('(')[0][:40]: continue
        names.add(m.group(1))
    if rel.endswith('.java'):
        names = set(re.findall(r'^(?:public\s+|final\s+|abstract\s+)*(?:class|interface|enum|@interface)\s+(\w+)', t, re.M))
    imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)', t, re.M)
    words = set(re.findall(r'\w+', t))
    return pk, names, imports, words
INFO = {}
def info(rel):
    if rel not in INFO: INFO[rel] = file_info(rel)
    return INFO[rel]
def dependents(newly, included):
    keys = set()
    for x in newly:
        i = info(x)
        if not i: continue
        for n in i[1]: keys.add((i[0], n))
    if not keys: return set()
    # by plain word only class-like names count: a function or property name too often matches a member of the same name
    bypkg = collections.defaultdict(set); byimp = collections.defaultdict(set)
    for p, n in keys:
        byimp[p].add(n)
        if n[:1].isupper(): bypkg[p].add(n)
    out = set()
    for f in included:
        i = info(f)
        if not i: continue
        pk, _, imps, words = i
        hit = False
        if pk in bypkg and bypkg[pk] & words: hit = True
        if not hit:
            for imp in imps:
                if imp.endswith('.*'):
                    p = imp[:-2]
                    if p in bypkg and bypkg[p] & words: hit = True; break
                else:
                    p, _, n = imp.rpartition('.')
                    if n in byimp.get(p, ()): hit = True; break
        if hit: out.add(f)
    return out
def close_over(newly):
    total = set(); frontier = set(newly)
    while frontier:
        inc = [f for f in allfiles if f not in excluded and f not in total]
        d = dependents(frontier, inc) - total
        for f in d: excluded[f] = 'Does not compile yet: depends on a left-out file'
        total |= d; frontier = d
    return len(total)

rnd = 0
while True:
    rnd += 1
    inc = [f for f in allfiles if f not in excluded]
    kt = [SRC + '/' + f for f in inc if f.endswith('.kt')]
    jv = [SRC + '/' + f for f in inc if f.endswith('.java') and not DAGGER.search(f)] + [W + '/' + f for f in rgen]
    subprocess.run(['rm', '-rf', OUT]); os.makedirs(OUT)
    open(OUT + '/srcs', 'w').write('\n'.join(kt + jv + [SRC + '/' + f for f in inc if DAGGER.search(f)]))
    t = time.time()
    p = subprocess.run(cwd=W, args=['java', '-Xmx' + heap, '-Xss8m', '-cp', KOTLINC_CP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xmetadata-version=2.1.0', '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:warn'] + PL + OPTS +
                       ['-cp', CP, '-d', OUT + '/kt', '@' + OUT + '/srcs'], capture_output=True, text=True)
    errs = collections.defaultdict(list)
    for line in (p.stdout + p.stderr).splitlines():
        m = KERR.match(line)
        if m and (line.startswith('e: ') or ': error: ' in line): errs[os.path.join(W, m.group(1))].append(m.group(4))
    print('round %d: kotlin %d files, exit %d, %d files with errors, %.0fs' % (rnd, len(kt), p.returncode, len(errs), time.time() - t), flush=True)
    if p.returncode != 0 and not errs:
        print((p.stdout + p.stderr)[-3000:]); sys.exit(1)
    lang = 'kotlin'
    if not errs:
        t = time.time()
        open(OUT + '/jsrcs', 'w').write('\n'.join(jv))
        p = subprocess.run(cwd=W, args=['javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-cp', OUT + '/kt:' + CP, '-d', OUT + '/java', '@' + OUT + '/jsrcs'], capture_output=True, text=True)
        lines = (p.stdout + p.stderr).splitlines()
        for i, line in enumerate(lines):
            m = JERR.match(line)
            if m:
                msg = m.group(3)
                if 'cannot find symbol' in msg:
                    for l2 in lines[i + 1:i + 4]:
                        s = re.search(r'symbol:\s+\w+ (\w+)', l2)
                        if s: msg = "Unresolved reference '%s'" % s.group(1); break
                errs[os.path.join(W, m.group(1))].append(msg)
        lang = 'java'
        print('round %d: javac %d files, exit %d, %d files with errors, %.0fs' % (rnd, len(jv), p.returncode, len(errs), time.time() - t), flush=True)
        if p.returncode != 0 and not errs:
            print((p.stdout + p.stderr)[-3000:]); sys.exit(1)
    if not errs: break
    for f, msgs in errs.items():
        rel = os.path.relpath(f, SRC)
        if rel.startswith('..'):
            print('error outside the sources:', f, msgs[:2]); sys.exit(1)
        r = reason_of(msgs)
        excluded[rel] = r if r.startswith('Duplicate') else 'Does not compile yet: ' + (r if rnd == 1 or r.startswith('needs ') else 'depends on a left-out file (' + ' '.join(r.split()[:3]) + ' ...)')
    # A duplicate of the compiler's own output is used by nothing: only a file that fails for itself has users to leave out.
    print('  closure: %d more files' % close_over([os.path.relpath(f, SRC) for f in errs if not excluded[os.path.relpath(f, SRC)].startswith('Duplicate')]), flush=True)
    while lang == 'java' and errs:
        jv = [SRC + '/' + f for f in allfiles if f not in excluded and f.endswith('.java') and not DAGGER.search(f)] + [W + '/' + f for f in rgen]
        open(OUT + '/jsrcs', 'w').write('\n'.join(jv))
        subprocess.run(['rm', '-rf', OUT + '/java'])
        p = subprocess.run(cwd=W, args=['javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-cp', OUT + '/kt:' + CP, '-d', OUT + '/java', '@' + OUT + '/jsrcs'], capture_output=True, text=True)
        errs = collections.defaultdict(list)
        for line in (p.stdout + p.stderr).splitlines():
            m = JERR.match(line)
            if m: errs[os.path.join(W, m.group(1))].append(m.group(3))
        print('  javac again: %d files, %d with errors' % (len(jv), len(errs)), flush=True)
        if p.returncode != 0 and not errs:
            print((p.stdout + p.stderr)[-3000:]); sys.exit(1)
        for f, msgs in errs.items():
            excluded[os.path.relpath(f, SRC)] = 'Does not compile yet: ' + reason_of(msgs)
groups = collections.defaultdict(list)
for f, r in excluded.items():
    if f in allfiles or f.startswith('tools/label/'): groups[r].append(f)
order = list(fixed.keys()) + sorted(r for r in groups if r not in fixed)
with open(W + '/app/left-out.txt', 'w') as o:
    o.write('# Source files of the first commit that the build leaves out, one Ant exclude pattern a line (relative to\n'
            '# app/src/main/java), grouped under "# == reason". The build compiles everything else. This list only shrinks.\n')
    for r in order:
        if groups.get(r):
            o.write('# == %s\n' % r)
            for f in sorted(groups[r]): o.write(f + '\n')
print('left out: %d of %d files' % (sum(len(v) for v in groups.values()), len(allfiles)))
