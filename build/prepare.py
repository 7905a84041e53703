#!/usr/bin/env python3
"""Everything that runs before `mvn test`: Maven puts no AAR on a class path and Debian's aapt2 (API 29) links the
resources, so this script
  1. fetches the AARs that pom.xml lists (mvn dependency:copy@aars) and merges their classes into
     target/deps/aar-classes.jar (and the test-only ones into target/deps/test-aar-classes.jar);
  2. writes target/fwx.apk, the framework names that API 30 to 35 add, at android-all's ids, as a second -I apk;
  3. compiles the AARs' res (material's <macro>s expanded) and src/main/res, links them with the manifest into
     target/resources.ap_ and R.java (target/gen/r), with the ids that build/stable-ids.txt fixes;
  4. copies the .kt and .java files of src/main/java, less those that build/exclude.txt names, into target/src-main;
  5. writes the test config that Robolectric reads.
"""
import filecmp, fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
GEN = os.path.join(T, 'gen')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.appsky.calendar.periodtracker'
TEST_ONLY = ('monitor-', 'espresso-idling-resource-')
M2 = os.path.expanduser('~/.m2/repository')


def run(cmd, **kw):
    r = subprocess.run(cmd, **kw)
    if r.returncode:
        sys.exit('failed: ' + ' '.join(cmd[:6]))


def fresh(path):
    shutil.rmtree(path, ignore_errors=True)
    os.makedirs(path)


def stamp_ok(name, inputs):
    """True when `inputs` (a string) equal what the last run of step `name` saw."""
    f = os.path.join(T, 'stamps', name)
    h = hashlib.sha1(inputs.encode()).hexdigest()
    if os.path.exists(f) and open(f).read() == h:
        return True
    return False


def stamp(name, inputs):
    os.makedirs(os.path.join(T, 'stamps'), exist_ok=True)
    open(os.path.join(T, 'stamps', name), 'w').write(hashlib.sha1(inputs.encode()).hexdigest())


def tree_sig(path):
    out = []
    for d, _, fs in os.walk(path):
        for f in fs:
            p = os.path.join(d, f)
            st = os.stat(p)
            out.append(f'{p}:{st.st_size}:{st.st_mtime_ns}')
    return '\n'.join(sorted(out))


# 1. AARs -----------------------------------------------------------------------------------------------------
def aars():
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    if not stamp_ok('aars', pom) or not os.path.isdir(os.path.join(T, 'aars')):
        run(['mvn', '-q', '-B', 'dependency:copy@aars'], cwd=ROOT)
        stamp('aars', pom)
    # the @Parcelize compiler plugin, which the Kotlin compile names by path
    if not glob.glob(os.path.join(M2, 'org/jetbrains/kotlin/kotlin-parcelize-compiler/2.0.21/*.jar')):
        run(['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false',
             '-Dartifact=org.jetbrains.kotlin:kotlin-parcelize-compiler:2.0.21'], cwd=ROOT)
    files = sorted(glob.glob(os.path.join(T, 'aars', '*.aar')))
    jars = os.path.join(T, 'deps')
    if not stamp_ok('jars', '\n'.join(files)) or not os.path.exists(os.path.join(jars, 'aar-classes.jar')):
        os.makedirs(jars, exist_ok=True)
        for out_name, pick in (('aar-classes.jar', lambda n: not n.startswith(TEST_ONLY)),
                               ('test-aar-classes.jar', lambda n: n.startswith(TEST_ONLY))):
            seen = set()
            with zipfile.ZipFile(os.path.join(jars, out_name), 'w', zipfile.ZIP_DEFLATED) as out:
                for aar in files:
                    if not pick(os.path.basename(aar)):
                        continue
                    with zipfile.ZipFile(aar) as z:
                        inner = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
                        for n in inner:
                            import io
                            with zipfile.ZipFile(io.BytesIO(z.read(n))) as cj:
                                for e in cj.namelist():
                                    if e.endswith('/') or e in seen or e == 'META-INF/MANIFEST.MF':
                                        continue
                                    seen.add(e)
                                    out.writestr(e, cj.read(e))
        stamp('jars', '\n'.join(files))
    return [f for f in files if not os.path.basename(f).startswith(TEST_ONLY)]


# 2. fwx.apk: names that API 30..35 add, read from android-all's android.R$* constants ----------------------------
def fwx():
    allj = glob.glob(os.path.join(M2, 'org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))
    if not allj:
        run(['mvn', '-q', '-B', 'dependency:get', '-Dartifact=org.robolectric:android-all:15-robolectric-14663667-2'], cwd=ROOT)
        allj = glob.glob(os.path.join(M2, 'org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))
    apk = os.path.join(T, 'fwx.apk')
    if os.path.exists(apk):
        return apk
    old = set()
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    for m in re.finditer(r'resource 0x[0-9a-f]+ android:\^?(\w+?)(?:-private)?/(\S+?):', dump):
        old.add((m.group(1), m.group(2)))
    with zipfile.ZipFile(allj[0]) as z:
        types = sorted(n[len('android/R$'):-len('.class')] for n in z.namelist()
                       if n.startswith('android/R$') and n.endswith('.class'))
    values, public = [], []
    for t in types:
        if t in ('styleable',):
            continue
        out = subprocess.run(['javap', '-constants', '-cp', allj[0], f'android.R${t}'], capture_output=True, text=True).stdout
        for name, val in re.findall(r'public static final int (\w+) = (-?\d+);', out):
            rid = int(val) & 0xffffffff
            if (t, name) in old or (rid >> 16) & 0xff >= 0x80:
                continue
            if t == 'attr':
                values.append(f'<attr name="{name}" format="{"float" if name == "lStar" else "reference|string|integer|boolean|color|float|dimension|fraction"}"/>')
            elif t == 'color' or t == 'drawable':
                values.append(f'<{t} name="{name}">#00000000</{t}>')
            elif t == 'string':
                values.append(f'<string name="{name}">-</string>')
            elif t == 'id':
                values.append(f'<item type="id" name="{name}"/>')
            elif t == 'bool':
                values.append(f'<bool name="{name}">false</bool>')
            elif t == 'dimen':
                values.append(f'<dimen name="{name}">0dp</dimen>')
            elif t == 'integer':
                values.append(f'<integer name="{name}">0</integer>')
            elif t == 'array':
                values.append(f'<array name="{name}"/>')
            else:
                continue
            public.append(f'<public type="{t}" name="{name}" id="0x{rid:08x}"/>')
    d = os.path.join(T, 'fwx')
    fresh(os.path.join(d, 'res', 'values'))
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(d, 'res', 'values', 'fwx.xml'), 'w').write('<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    open(os.path.join(d, 'res', 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'),
         '-I', FRAMEWORK, '-F', apk], stdout=subprocess.DEVNULL)
    return apk


# 3. resources ----------------------------------------------------------------------------------------------------
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')
MACRO_REF = re.compile(r'@(?:[\w.]+:)?macro/([\w.]+)')


def expand_macros(res):
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        macros.update(MACRO.findall(open(f, encoding='utf-8').read()))
    if not macros:
        return
    def sub(m):
        v = macros[m.group(1)]
        while MACRO_REF.search(v):
            v = MACRO_REF.sub(lambda k: macros[k.group(1)], v)
        return v
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        n = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        n = MACRO_REF.sub(sub, n)
        if n != s:
            open(f, 'w', encoding='utf-8').write(n)


def aar_package(z):
    m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode())
    return m.group(1)


def resources(aar_files, fw2):
    flat = os.path.join(T, 'flat')
    os.makedirs(flat, exist_ok=True)
    zips, packages = [], []
    for aar in aar_files:
        n = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if 'R.txt' in names and z.read('R.txt').strip():
                packages.append(aar_package(z))
            if not any(x.startswith('res/') and not x.endswith('/') for x in names):
                continue
            out = os.path.join(flat, n + '.zip')
            if not os.path.exists(out):
                d = os.path.join(T, 'aar-res', n)
                fresh(d)
                for x in names:
                    if x.startswith('res/') and not x.endswith('/'):
                        p = os.path.join(d, x)
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        open(p, 'wb').write(z.read(x))
                expand_macros(os.path.join(d, 'res'))
                run(['aapt2', 'compile', '--dir', os.path.join(d, 'res'), '-o', out])
            zips.append(out)
    app = os.path.join(flat, 'app.zip')
    extra_file = os.path.join(ROOT, 'build', 'r-packages.txt')
    stable = os.path.join(ROOT, 'build', 'stable-ids.txt')
    sig = tree_sig(RES) + tree_sig(ASSETS) + open(MANIFEST).read() + (open(extra_file).read() if os.path.exists(extra_file) else '') \
        + (open(stable).read() if os.path.exists(stable) else '') + '\n'.join(zips)
    if stamp_ok('res', sig) and os.path.exists(os.path.join(T, 'resources.ap_')):
        return
    if os.path.isdir(RES) and os.listdir(RES):
        if os.path.exists(app):
            os.remove(app)
        run(['aapt2', 'compile', '--dir', RES, '-o', app])
        zips.append(app)
    if os.path.exists(extra_file):
        packages += [l.strip() for l in open(extra_file) if l.strip() and not l.startswith('#')]
    packages = sorted(set(packages) - {APP_PACKAGE})
    fresh(os.path.join(GEN, 'r'))
    cmd = ['aapt2', 'link', '-o', os.path.join(T, 'resources.ap_'), '-I', FRAMEWORK, '-I', fw2,
           '--manifest', MANIFEST, '--auto-add-overlay', '--java', os.path.join(GEN, 'r'),
           '--output-text-symbols', os.path.join(T, 'R.txt'),
           '--min-sdk-version', '23', '--target-sdk-version', '34', '--no-version-vectors']
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    if os.path.exists(stable):
        cmd += ['--stable-ids', stable]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    for zf in zips:
        cmd += ['-R', zf]
    run(cmd)
    post_process_r()
    stamp('res', sig)


def post_process_r():
    """R as the code reads it: the binding classes read view ids as R.ViewIds.x (and a top-level ViewIds), some
    as com.tradplus.crosspro.R.id_2.x: the same ids as R.id."""
    path = os.path.join(GEN, 'r', *APP_PACKAGE.split('.'), 'R.java')
    s = open(path).read()
    m = re.search(r'  public static final class id \{\n(.*?)\n  \}\n', s, re.S)
    ids = m.group(1)
    s = s.replace(m.group(0), m.group(0) + '  public static final class ViewIds {\n' + ids + '\n  }\n')
    open(path, 'w').write(s)
    open(os.path.join(os.path.dirname(path), 'ViewIds.java'), 'w').write(
        f'package {APP_PACKAGE};\n\n/** The view ids under the name that some binding classes import. */\n'
        f'public final class ViewIds {{\n{ids}\n}}\n')
    cp = os.path.join(GEN, 'r', 'com', 'tradplus', 'crosspro', 'R.java')
    if os.path.exists(cp):
        s = open(cp).read()
        m = re.search(r'  public static final class id \{\n(.*?)\n  \}\n', s, re.S)
        s = s.replace(m.group(0), m.group(0) + '  public static final class id_2 {\n' + m.group(1) + '\n  }\n')
        open(cp, 'w').write(s)


# 4. sources --------------------------------------------------------------------------------------------------------
def patterns(path):
    if not os.path.exists(path):
        return []
    return [l.split('#')[0].strip() for l in open(path) if l.split('#')[0].strip()]


def match(rel, pats):
    for p in pats:
        if p.endswith('/**'):
            if rel.startswith(p[:-2]):
                return True
        elif fnmatch.fnmatchcase(rel, p):
            return True
    return False


def sources():
    exc = patterns(os.path.join(ROOT, 'build', 'exclude.txt'))
    dst = os.path.join(T, 'src-main')
    want = {}
    for d, _, fs in os.walk(SRC):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), SRC)
            if rel.endswith(('.kt', '.java')) and not match(rel, exc):
                want[rel] = os.path.join(d, f)
    have = set()
    for d, _, fs in os.walk(dst):
        for f in fs:
            have.add(os.path.relpath(os.path.join(d, f), dst))
    for rel in have - set(want):
        os.remove(os.path.join(dst, rel))
    for rel, src in want.items():
        out = os.path.join(dst, rel)
        if rel in have and os.path.getmtime(out) >= os.path.getmtime(src) and filecmp.cmp(out, src, shallow=False):
            continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy2(src, out)
    print(f'prepare: {len(want)} source files of src/main/java in the build')


# 5. Robolectric's test config ---------------------------------------------------------------------------------------
def test_config():
    d = os.path.join(GEN, 'test-config', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={MANIFEST}\n'
        f'android_resource_apk={os.path.join(T, "resources.ap_")}\n'
        f'android_custom_package={APP_PACKAGE}\n')


# 6. The stand-in of the heart-rate native library (stubs/jni) -------------------------------------------------------
def native():
    """Builds target/native/libxinjing.so with the C compiler and the JDK's JNI headers; Maven's JVMs find it
    through java.library.path."""
    src = os.path.join(ROOT, 'stubs', 'jni', 'xinjing.c')
    out = os.path.join(T, 'native', 'libxinjing.so')
    if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(src):
        return
    if not shutil.which('cc'):
        print('prepare: no C compiler (cc), the heart-rate library stand-in is not built')
        return
    java_home = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    run(['cc', '-shared', '-fPIC', '-O2', '-I' + os.path.join(java_home, 'include'),
         '-I' + os.path.join(java_home, 'include', 'linux'), src, '-o', out])


if __name__ == '__main__':
    os.makedirs(T, exist_ok=True)
    files = aars()
    resources(files, fwx())
    sources()
    test_config()
    native()
