#!/usr/bin/env python3
"""Resolves the libraries in deps/*.txt from Maven Central, the way Gradle would, and merges their classes.

Maven alone can't put AndroidX on a classpath (AARs, Gradle module metadata, Compose's exact-version
ranges), so this runs before mvn: for each list deps/NAME.txt it writes target/deps/NAME.jar (all
classes merged) and extracts each AAR under target/deps/aar/ (res/, R.txt, manifest) for the resources.
Highest requested version wins; Gradle module metadata and its dependencyConstraints are honoured.
A line is group:artifact:version, '!' after the version forces it. Downloads are kept in ~/.m2/repository.
"""
import concurrent.futures, io, json, os, re, sys, tempfile, time, urllib.request, zipfile
import xml.etree.ElementTree as ET

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
CACHE = os.path.expanduser('~/.m2/repository')
OUT = os.path.join(TOP, 'target', 'deps')


def central():
    """Maven's own default repository, read from the super POM of the installed Maven."""
    import glob
    for jar in glob.glob('/usr/share/maven/lib/maven-model-builder*.jar'):
        xml = zipfile.ZipFile(jar).read('org/apache/maven/model/pom-4.0.0.xml').decode()
        return re.search(r'<url>(.*?)</url>', xml).group(1).rstrip('/')
    sys.exit('resolve.py: Maven is not installed')


REPO = os.environ.get('MAVEN_REPO_URL') or central()


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, 'rb').read()
    if os.path.exists(local + '.missing'):
        return None
    data = None
    for attempt in range(5):
        try:
            with urllib.request.urlopen(REPO + '/' + path, timeout=60) as r:
                data = r.read()
            break
        except urllib.error.HTTPError as e:
            if e.code == 404:
                break
            if attempt == 4:
                raise
        except (urllib.error.URLError, OSError):
            if attempt == 4:
                raise
        time.sleep(2 * attempt + 1)
    if data is None:
        os.makedirs(os.path.dirname(local), exist_ok=True)
        open(local + '.missing', 'w').close()
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    tmp = local + '.%d.tmp' % os.getpid()
    open(tmp, 'wb').write(data)
    os.replace(tmp, local)
    return data


def base(g, a, v):
    return '%s/%s/%s/%s-%s' % (g.replace('.', '/'), a, v, a, v)


def vkey(v):
    parts = re.findall(r'\d+|[a-zA-Z]+', v)
    rank = {'dev': 0, 'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'milestone': 3, 'm': 3, 'rc': 4, 'cr': 4, 'snapshot': 5}
    key = []
    for p in parts:
        key.append((2, int(p), '') if p.isdigit() else (1, rank.get(p.lower(), 6), p.lower()))
    key.append((1, 7, ''))  # a release sorts after its qualified versions
    return key


def clean(v):
    if not v:
        return None
    v = v.strip()
    m = re.match(r'^[\[(]([^,\])]*)(,([^\])]*))?[\])]$', v)
    if m:
        return (m.group(1) or m.group(3) or '').strip() or None
    return v


def ns(tag):
    return '{http://maven.apache.org/POM/4.0.0}' + tag


class Pom:
    def __init__(self, g, a, v):
        data = fetch(base(g, a, v) + '.pom')
        if data is None:
            raise KeyError('%s:%s:%s' % (g, a, v))
        root = ET.fromstring(re.sub(rb'xmlns="[^"]*"', b'xmlns="http://maven.apache.org/POM/4.0.0"', data, 1))
        self.root = root
        self.props = {}
        self.managed = {}
        par = root.find(ns('parent'))
        if par is not None:
            p = Pom(par.findtext(ns('groupId')), par.findtext(ns('artifactId')), par.findtext(ns('version')))
            self.props.update(p.props)
            self.managed.update(p.managed)
        self.g = root.findtext(ns('groupId')) or (par.findtext(ns('groupId')) if par is not None else g)
        self.v = root.findtext(ns('version')) or (par.findtext(ns('version')) if par is not None else v)
        for k, val in [('project.groupId', self.g), ('project.version', self.v), ('pom.version', self.v),
                       ('project.parent.version', self.v)]:
            self.props[k] = val
        pe = root.find(ns('properties'))
        if pe is not None:
            for e in pe:
                self.props[e.tag.split('}')[1]] = (e.text or '').strip()
        self.packaging = self.sub(root.findtext(ns('packaging')) or 'jar')
        for d in root.findall(ns('dependencyManagement') + '/' + ns('dependencies') + '/' + ns('dependency')):
            dg, da, dv = (self.sub(d.findtext(ns(t))) for t in ('groupId', 'artifactId', 'version'))
            if d.findtext(ns('scope')) == 'import':
                try:
                    self.managed.update(Pom(dg, da, clean(dv)).managed)
                except KeyError:
                    pass
            else:
                self.managed[(dg, da)] = dv
        rel = root.find(ns('distributionManagement') + '/' + ns('relocation'))
        self.relocation = None
        if rel is not None:
            self.relocation = (self.sub(rel.findtext(ns('groupId'))) or g, self.sub(rel.findtext(ns('artifactId'))) or a,
                               self.sub(rel.findtext(ns('version'))) or v)

    def sub(self, s):
        for _ in range(5):
            if not s or '${' not in s:
                break
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s

    def deps(self):
        out = []
        for d in self.root.findall(ns('dependencies') + '/' + ns('dependency')):
            if (d.findtext(ns('optional')) or '').strip() == 'true':
                continue
            if (self.sub(d.findtext(ns('scope'))) or 'compile') not in ('compile', 'runtime'):
                continue
            dg, da = self.sub(d.findtext(ns('groupId'))), self.sub(d.findtext(ns('artifactId')))
            dv = self.sub(d.findtext(ns('version'))) or self.managed.get((dg, da))
            if d.findtext(ns('classifier')):
                continue
            if dv:
                out.append((dg, da, clean(self.sub(dv))))
        return out


def variant_score(var):
    at = var.get('attributes', {})
    if at.get('org.gradle.category', 'library') != 'library' or 'org.gradle.docstype' in at:
        return -1
    usage = at.get('org.gradle.usage', '')
    if usage not in ('java-runtime', 'java-api'):
        return -1
    plat = at.get('org.jetbrains.kotlin.platform.type', '')
    if plat not in ('', 'jvm', 'androidJvm'):
        return -1
    env = at.get('org.gradle.jvm.environment', '')
    score = 2 if usage == 'java-runtime' else 1
    score += {'androidJvm': 20, 'jvm': 10}.get(plat, 0) + {'android': 20, 'standard-jvm': 10}.get(env, 0)
    if at.get('org.jetbrains.kotlin.native.target') or var.get('capabilities', [{}])[0].get('name', '').endswith(('test-fixtures', '-testFixtures')):
        return -1
    return score


class Module:
    """What one group:artifact:version needs and which files it brings."""

    def __init__(self, g, a, v):
        self.deps, self.constraints, self.files = [], [], []
        meta = fetch(base(g, a, v) + '.module')
        if meta is not None:
            doc = json.loads(meta)
            variants = [x for x in doc.get('variants', []) if variant_score(x) >= 0]
            if not variants:
                raise KeyError('%s:%s:%s has no JVM variant' % (g, a, v))
            var = max(variants, key=variant_score)
            if 'available-at' in var:
                at = var['available-at']
                self.deps.append((at['group'], at['module'], at['version']))
                return
            for d in var.get('dependencies', []):
                ver = d.get('version', {})
                dv = clean(ver.get('strictly') or ver.get('requires') or ver.get('prefers'))
                if dv and not d.get('requestedCapabilities'):
                    self.deps.append((d['group'], d['module'], dv))
            for d in var.get('dependencyConstraints', []):
                ver = d.get('version', {})
                dv = clean(ver.get('strictly') or ver.get('requires') or ver.get('prefers'))
                if dv:
                    self.constraints.append((d['group'], d['module'], dv))
            self.files = ['%s/%s/%s/%s' % (g.replace('.', '/'), a, v, f['url']) for f in var.get('files', [])]
            return
        pom = Pom(g, a, v)
        if pom.relocation and pom.relocation != (g, a, v):
            self.deps.append(pom.relocation)
            return
        self.deps = pom.deps()
        kind = {'aar': 'aar', 'pom': None, 'bom': None}.get(pom.packaging, 'jar')
        if kind:
            self.files = [base(g, a, v) + '.' + kind]


def served_after(g, a, v):
    """The registry here lacks some versions: the lowest served version above v, if any."""
    meta = fetch('%s/%s/maven-metadata.xml' % (g.replace('.', '/'), a))
    if meta is None:
        return None
    later = [x for x in re.findall(rb'<version>([^<]+)</version>', meta) for x in [x.decode()] if vkey(x) > vkey(v)]
    stable = [x for x in later if not re.search(r'(?i)alpha|beta|rc|dev|snapshot', x)] or later
    return min(stable, key=vkey) if stable else None


def resolve(roots, forced):
    chosen, constraint, modules = {}, {}, {}
    todo = list(roots)
    while todo:
        g, a, v = todo.pop()
        ga = (g, a)
        if ga in forced:
            v = forced[ga]
        elif ga in constraint and vkey(constraint[ga]) > vkey(v):
            v = constraint[ga]
        if ga in chosen and vkey(chosen[ga]) >= vkey(v):
            continue
        chosen[ga] = v
        try:
            m = modules[(g, a, v)] = Module(g, a, v)
        except KeyError as e:
            newer = served_after(g, a, v)
            if newer:
                todo.append((g, a, newer))
            elif a != 'kotlin-stdlib-common':
                print('resolve.py: not found: %s:%s:%s (%s)' % (g, a, v, e), file=sys.stderr)
            continue
        todo.extend(m.deps)
        for cg, ca, cv in m.constraints:
            if (cg, ca) not in constraint or vkey(cv) > vkey(constraint[(cg, ca)]):
                constraint[(cg, ca)] = cv
                if (cg, ca) in chosen and vkey(cv) > vkey(chosen[(cg, ca)]):
                    todo.append((cg, ca, cv))
    return [(g, a, v, modules[(g, a, v)]) for (g, a), v in sorted(chosen.items()) if (g, a, v) in modules]


def read_list(path):
    roots, forced = [], {}
    for line in open(path):
        line = line.split('#')[0].strip()
        if not line:
            continue
        g, a, v = line.split(':')[:3]
        if v.endswith('!'):
            v = v[:-1]
            forced[(g, a)] = v
        roots.append((g, a, v))
    return roots, forced


def merge(jars, target):
    seen, services, n = set(), {}, 0
    fd, tmp = tempfile.mkstemp(dir=os.path.dirname(target), suffix='.tmp')
    os.close(fd)
    with zipfile.ZipFile(tmp, 'w', zipfile.ZIP_STORED) as out:
        for name, data in jars:
            z = zipfile.ZipFile(io.BytesIO(data))
            for e in z.infolist():
                f = e.filename
                if f == 'META-INF/MANIFEST.MF' and 'kotlinx-serialization-core-jvm' in name:
                    out.writestr(f, z.read(e))  # the serialization plugin checks the runtime's version here
                if e.is_dir() or f == 'META-INF/MANIFEST.MF' or f.endswith('module-info.class') or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', f):
                    continue
                if f.startswith('META-INF/services/'):
                    services.setdefault(f, []).append(z.read(e))
                    continue
                if f.endswith('.kotlin_module') and f in seen:
                    n += 1
                    f = f[:-len('.kotlin_module')] + '_%d.kotlin_module' % n
                if f in seen:
                    continue
                seen.add(f)
                out.writestr(f, z.read(e))
        for f, parts in services.items():
            out.writestr(f, b'\n'.join(p.rstrip(b'\n') for p in parts) + b'\n')
    os.replace(tmp, target)


def main():
    if sys.argv[1:2] == ['--classpath']:  # the jars of the given libraries, for a tool's own classpath
        mods = resolve([tuple(c.split(':')) for c in sys.argv[2:]], {})
        files = [f for g, a, v, m in mods for f in m.files if f.endswith('.jar')]
        list(concurrent.futures.ThreadPoolExecutor(16).map(fetch, files))
        print(':'.join(os.path.join(CACHE, f) for f in files))
        return
    os.makedirs(os.path.join(OUT, 'aar'), exist_ok=True)
    done = set()
    for name in ('compile', 'test'):
        path = os.path.join(TOP, 'deps', name + '.txt')
        if not os.path.exists(path):
            continue
        roots, forced = read_list(path)
        if name == 'test':
            roots = read_list(os.path.join(TOP, 'deps', 'compile.txt'))[0] + roots
        mods = resolve(roots, forced)
        files = [f for g, a, v, m in mods for f in m.files]
        with concurrent.futures.ThreadPoolExecutor(16) as pool:
            blobs = list(pool.map(fetch, files))
        jars = []
        for f, data in zip(files, blobs):
            if data is None:
                print('resolve.py: missing file ' + f, file=sys.stderr)
                continue
            if f.endswith('.aar'):
                z = zipfile.ZipFile(io.BytesIO(data))
                dest = os.path.join(OUT, 'aar', os.path.basename(f)[:-4])
                if not os.path.isdir(dest):
                    z.extractall(dest + '.tmp')
                    os.replace(dest + '.tmp', dest)
                for e in z.namelist():
                    if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                        jars.append((f + '!' + e, z.read(e)))
            elif f.endswith('.jar'):
                jars.append((f, data))
        if name == 'test':
            jars = [j for j in jars if j[0] not in done]
        merge(jars, os.path.join(OUT, name + '.jar'))
        done.update(j[0] for j in jars)
        with open(os.path.join(OUT, name + '.list'), 'w') as lst:
            lst.writelines('%s:%s:%s\n' % (g, a, v) for g, a, v, m in mods)
        print('resolve.py: %s.jar from %d modules, %d jars' % (name, len(mods), len(jars)))


if __name__ == '__main__':
    main()
