#!/usr/bin/env python3
"""The Android part of the Maven build, run by exec-maven-plugin at generate-sources.

1. Copies src/main/java and stubs/ into BUILD/filtered-src, less the files that pom.xml keeps out.
2. Takes the classes out of each AAR (BUILD/aars, copied there by maven-dependency-plugin) into
   BUILD/classes, and its res/ into BUILD/aar-res, rewritten where Debian's aapt 1 can't read it.
3. Runs aapt over the app's res and every AAR's res: R.java for the app and for each library
   package, and the resource APK that Robolectric loads.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where they are.

Usage: android.py PROJECT_DIR BUILD_DIR "EXCLUDED PATTERNS"
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

project, build = sys.argv[1], sys.argv[2]
excluded = [p.strip() for p in re.split(r'[\s,]+', sys.argv[3] if len(sys.argv) > 3 else '') if p.strip()]
PACKAGE = 'com.pelredor.myoliftqt'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def copy_sources():
    out = os.path.join(build, 'filtered-src')
    shutil.rmtree(out, ignore_errors=True)
    for root in ('src/main/java', 'stubs'):
        base = os.path.join(project, root)
        for d, _, files in os.walk(base):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                rel = os.path.relpath(os.path.join(d, f), base)
                if any(fnmatch.fnmatch(rel, p) for p in excluded):
                    continue
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copyfile(os.path.join(d, f), os.path.join(out, rel))


def fix_values(text, declared_ids):
    # aapt 2's short form of an id
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # an android: attribute re-declared with a format inside a declare-styleable
    text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', text)
    for m in re.finditer(r'<item\s+[^>]*type="id"[^>]*name="([^"]+)"|<item\s+[^>]*name="([^"]+)"[^>]*type="id"', text):
        declared_ids.add(m.group(1) or m.group(2))
    return text


def unpack_aars():
    aars = os.path.join(build, 'aars')
    classes = os.path.join(build, 'classes')
    res_root = os.path.join(build, 'aar-res')
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        key = name[:-4]
        dest = os.path.join(res_root, key)
        stamp = os.path.join(dest, '.done')
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            if has_res:
                packages.append(pkg)
                res_dirs.append(os.path.join(dest, 'res'))
            if os.path.exists(stamp):
                continue
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                path = os.path.join(dest, os.path.basename(jar))
                with open(path, 'wb') as f:
                    f.write(z.read(jar))
                with zipfile.ZipFile(path) as cz:
                    for member in cz.namelist():
                        # the .kotlin_module files index a library's top-level Kotlin functions
                        if (member.endswith('.class') and not member.startswith('META-INF/')) or \
                                member.endswith('.kotlin_module'):
                            cz.extract(member, classes)
            declared_ids = set()
            for n in names:
                if not n.startswith('res/') or n.endswith('/'):
                    continue
                data = z.read(n)
                target = os.path.join(dest, n)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                if n.endswith('.xml') and '/values' in n:
                    data = fix_values(data.decode('utf-8'), declared_ids).encode('utf-8')
                with open(target, 'wb') as f:
                    f.write(data)
            if has_res and 'R.txt' in names:
                # ids that the library's R.txt lists but its values don't declare
                ids = set(re.findall(r'^int id (\S+) ', z.read('R.txt').decode(), re.M)) - declared_ids
                if ids:
                    os.makedirs(os.path.join(dest, 'res', 'values'), exist_ok=True)
                    with open(os.path.join(dest, 'res', 'values', 'extra_ids.xml'), 'w') as f:
                        f.write('<resources>\n%s</resources>\n' % ''.join(
                            '  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
        open(stamp, 'w').close()
    return packages, res_dirs


def run_aapt(packages, res_dirs):
    manifest = os.path.join(project, 'src/main/AndroidManifest.xml')
    if not os.path.exists(manifest):
        manifest = os.path.join(build, 'AndroidManifest.xml')
        with open(manifest, 'w') as f:
            f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s">'
                    '<application/></manifest>\n' % PACKAGE)
    gen = os.path.join(build, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(build, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk]
    app_res = os.path.join(project, 'src/main/res')
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(project, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = [p for p in dict.fromkeys(packages) if p != PACKAGE]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    return manifest, apk, assets


def write_test_config(manifest, apk, assets):
    d = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (manifest, apk, assets, PACKAGE))


copy_sources()
write_test_config(*run_aapt(*unpack_aars()))
