#!/usr/bin/env python3
"""Builds the app's resource package for Robolectric with Debian's aapt2, as AGP would.

src/main/res and the resources of every AAR in target/deps/aar are linked against the framework of
/usr/share/android-framework-res (API 29: framework attributes newer than that are dropped from the
AARs' copies). Each resource that the first commit's R.java files name keeps that id (--stable-ids).
Writes target/res/resources.ap_, an R class for each AAR package (target/generated-sources/r: the
AARs ship none) and Robolectric's com/android/tools/test_config.properties in target/test-classes.
"""
import glob, os, re, shutil, subprocess, sys

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(TOP, 'target', 'res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(TOP, 'src', 'main', 'AndroidManifest.xml')
APP_PACKAGE = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)


def run(*args):
    r = subprocess.run(args, capture_output=True, text=True)
    if r.returncode:
        sys.exit('resources.py: %s failed:\n%s%s' % (args[1], r.stdout, r.stderr[-20000:]))
    return r.stdout


def framework_attrs():
    out = run('aapt2', 'dump', 'resources', FRAMEWORK)
    return set(re.findall(r'resource 0x0101\w+ attr/(\S+)', out))


def aars():
    """The AARs of the compile classpath that carry resources, in the resolver's order."""
    listed = [l.strip().split(':') for l in open(os.path.join(TOP, 'target', 'deps', 'compile.list')) if l.strip()]
    found = []
    for g, a, v in listed:
        for d in (os.path.join(TOP, 'target', 'deps', 'aar', '%s-%s' % (a, v)),
                  os.path.join(TOP, 'target', 'deps', 'aar', '%s-android-%s' % (a, v))):
            if os.path.isfile(os.path.join(d, 'AndroidManifest.xml')):
                found.append(d)
    return found


def strip_new_attrs(src, dest, known):
    """A copy of an AAR's res/ without the framework attributes that API 29's framework lacks,
    and with aapt2's newer <macro> values put in where they are used."""
    os.makedirs(dest, exist_ok=True)
    macros = {}
    for path in glob.glob(os.path.join(src, 'values*', '*.xml')):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
    def unknown(m):
        return m.group(1) not in known
    for path in glob.glob(os.path.join(src, '**', '*'), recursive=True):
        folder = os.path.basename(os.path.dirname(path))
        if os.path.isdir(path) or (re.search(r'-v(3\d|[4-9]\d)\b', folder) and not folder.startswith('layout')):
            continue  # qualified for API 30 and later: refers to framework resources that API 29's lacks (layouts are
            # kept: Glance's widget layouts stand only there, and their newer framework attributes are dropped below)
        target = os.path.join(dest, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        if not path.endswith('.xml'):
            shutil.copy(path, target)
            continue
        text = open(path, encoding='utf-8').read()
        text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m) else m.group(0), text)
        text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>|<item name="android:(\w+)"[^>]*/>',
                      lambda m: '' if (m.group(1) or m.group(2)) not in known else m.group(0), text, flags=re.S)
        text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m) else m.group(0), text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'\?android:attr/(\w+)', lambda m: '?attr/colorPrimary' if unknown(m) else m.group(0), text)
        open(target, 'w', encoding='utf-8').write(text)


def package_of(aar_dir):
    return re.search(r'package="([^"]+)"', open(os.path.join(aar_dir, 'AndroidManifest.xml')).read()).group(1)


def own_layout(name, package):
    """The name under which an AAR keeps its own copy of a layout that another AAR defines otherwise."""
    return '%s_%s' % (name, package.replace('.', '_'))


def shadowed_layouts(aar_dirs):
    """Layouts that several AARs define, each its own way (ExoPlayer 2's and media3's exo_player_view: each
    library's PlayerView inflates its own, with its own view classes). Linked by name, the last overlay's copy would
    be the only one, and the other libraries' code would inflate a layout that isn't theirs. So each of the others
    keeps its copy under own_layout(name, package), its layouts refer to that copy, and its R class names it (see
    r_classes). Returns {AAR dir: {name: its own name}}."""
    found = {}
    for d in aar_dirs:
        for path in sorted(glob.glob(os.path.join(d, 'res', 'layout*', '*.xml'))):
            found.setdefault(os.path.basename(path)[:-4], {}).setdefault(d, []).append(open(path, 'rb').read())
    renames = {}
    for name, by_aar in found.items():
        if len(set(map(tuple, by_aar.values()))) > 1:
            for d in list(by_aar)[:-1]:
                renames.setdefault(d, {})[name] = own_layout(name, package_of(d))
    return renames


def rename_layouts(res, renames):
    """In an AAR's copied res/: its shadowed layouts under their own names, and its references to them."""
    ref = re.compile(r'@layout/(%s)(?![\w.])' % '|'.join(map(re.escape, renames)))
    for path in glob.glob(os.path.join(res, '**', '*.xml'), recursive=True):
        text = open(path, encoding='utf-8').read()
        fixed = ref.sub(lambda m: '@layout/' + renames[m.group(1)], text)
        name = os.path.basename(path)[:-4]
        target = path
        if os.path.basename(os.path.dirname(path)).startswith('layout') and name in renames:
            target = os.path.join(os.path.dirname(path), renames[name] + '.xml')
            os.remove(path)
        if fixed != text or target != path:
            open(target, 'w', encoding='utf-8').write(fixed)


def stable_ids(names):
    """Pins every resource that the first commit's R.java files give an id to that id."""
    ids = {}
    for path in glob.glob(os.path.join(TOP, 'src', '*', 'java', '**', 'R.java'), recursive=True):
        kind = None
        for line in open(path, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r'\s*public static (?:final )?int (\w+)( ?)=\s*(-?\d+|0x[0-9a-fA-F]+);', line)
            # Where R.java files give a name two ids, the aapt-written ones ("name = id") win over those written
            # as "name=id" (the vidi R classes written here).
            if m and kind != 'styleable' and (m.group(2) or (kind, m.group(1)) not in ids):
                ids[(kind, m.group(1))] = int(m.group(3), 0) & 0xffffffff
    lines = []
    for kind, name in names:
        key = (kind, name.replace('.', '_'))
        if key in ids:
            lines.append('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, kind, name, ids[key]))
    return lines


def framework_styleables(entries, table):
    """The styleables of an AAR's R.txt that name framework attributes newer than API 29's (e.g. android:lStar,
    dropped before linking): each gets its linked attributes plus those, by the framework ids that the R.txt gives,
    sorted as aapt2 sorts them, with its indices to match."""
    arrays = {p[2]: [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', p[3])] for p in entries if p[0] == 'int[]'}
    out = {}
    for name, aar_ids in arrays.items():
        children = [(p[2], int(p[3])) for p in entries if p[0] == 'int' and p[1] == 'styleable' and p[2].startswith(name + '_')]
        missing = [(child, i) for child, i in children if ('styleable', child) not in table and child[len(name) + 1:].startswith('android_')]
        if not missing or ('styleable', name) not in table:
            continue
        linked = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', table[('styleable', name)][1])]
        ids = {child: (linked[int(table[('styleable', child)][1])] if ('styleable', child) in table else aar_ids[i])
               for child, i in children if ('styleable', child) in table or (child, i) in missing}
        merged = sorted(set(linked) | {aar_ids[i] for _, i in missing})
        out[name] = ['    public static int[] %s = { %s };\n' % (name, ', '.join('0x%08x' % v for v in merged))] + \
            ['    public static int %s = %d;\n' % (child, merged.index(v)) for child, v in ids.items()]
    return out


def r_classes(symbols, aar_dirs, own):
    """AGP's library R classes: each AAR package gets its own names with the app table's ids."""
    table = {}
    for line in open(symbols):
        parts = line.split(' ', 3)
        table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    gen = os.path.join(TOP, 'target', 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    for d in aar_dirs:
        package = package_of(d)
        rtxt = os.path.join(d, 'R.txt')
        if package in own or not os.path.isfile(rtxt) or os.path.exists(os.path.join(gen, *package.split('.'), 'R.java')):
            continue
        classes = {}
        entries = [line.split(' ', 3) for line in open(rtxt)]
        for parts in entries:
            if len(parts) >= 3 and (parts[1], parts[2]) in table:
                # A layout that another AAR shadows is this AAR's own copy (shadowed_layouts).
                own_copy = (parts[1], own_layout(parts[2], package))
                kind, value = table[own_copy if parts[1] == 'layout' and own_copy in table else (parts[1], parts[2])]
                classes.setdefault(parts[1], []).append('    public static %s %s = %s;\n' % (kind, parts[2], value))
        for name, fields in framework_styleables(entries, table).items():
            classes['styleable'] = [f for f in classes.get('styleable', []) if not re.search(r' (%s|%s_\w+) = ' % (name, name), f)] + fields
        if not classes:
            continue
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for kind, fields in classes.items():
                f.write('  public static final class %s {\n%s  }\n' % (kind, ''.join(fields)))
            f.write('}\n')


def main():
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(OUT)
    known = framework_attrs()
    aar_dirs = aars()
    renames = shadowed_layouts(aar_dirs)
    compiled = []
    for i, d in enumerate(aar_dirs):
        if not os.path.isdir(os.path.join(d, 'res')):
            continue
        res = os.path.join(OUT, 'aar-res', os.path.basename(d))
        strip_new_attrs(os.path.join(d, 'res'), res, known)
        if d in renames:
            rename_layouts(res, renames[d])
        flat = os.path.join(OUT, '%03d-%s.zip' % (i, os.path.basename(d)))
        run('aapt2', 'compile', '--dir', res, '-o', flat)
        compiled.append(flat)
    app_res = os.path.join(TOP, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        flat = os.path.join(OUT, 'zzz-app.zip')
        run('aapt2', 'compile', '--dir', app_res, '-o', flat)
        compiled.append(flat)
    link = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', MANIFEST, '--auto-add-overlay', '--no-version-vectors',
            '--min-sdk-version', '21', '--target-sdk-version', '34', '-A', os.path.join(TOP, 'src', 'main', 'assets'),
            '--output-text-symbols']
    overlays = [x for f in compiled for x in ('-R', f)]
    apk = os.path.join(OUT, 'resources.ap_')
    run(*link, os.path.join(OUT, 'R-first.txt'), '-o', apk, *overlays)
    names = re.findall(r'resource 0x7f\w+ (\w+)/(\S+)', run('aapt2', 'dump', 'resources', apk))
    ids = os.path.join(OUT, 'stable-ids.txt')
    open(ids, 'w').writelines(stable_ids(names))
    symbols = os.path.join(OUT, 'R.txt')
    run(*link, symbols, '--stable-ids', ids, '-o', apk, *overlays)
    own = {os.path.relpath(os.path.dirname(p), os.path.join(TOP, 'src', 'main', 'java')).replace(os.sep, '.')
           for p in glob.glob(os.path.join(TOP, 'src', 'main', 'java', '**', 'R.java'), recursive=True)}
    r_classes(symbols, aar_dirs, own)
    config = os.path.join(TOP, 'target', 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, apk, os.path.join(TOP, 'src', 'main', 'assets'), APP_PACKAGE))
    print('resources.py: %s, %d AARs with resources' % (apk, len(compiled)))


if __name__ == '__main__':
    main()
