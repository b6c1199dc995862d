#!/usr/bin/env python3
"""Android part of the Maven build: unpacks the AARs that maven-dependency-plugin copied, puts their
classes on the class paths, links the app's and the AARs' resources with Debian's aapt, writes R for
the app and for each AAR's own package, and tells Robolectric where the packaged resources are.
Usage: android.py <project dir> <framework-res.apk>"""
import os, re, shutil, subprocess, sys, zipfile

base, framework = sys.argv[1], sys.argv[2]
target = os.path.join(base, 'target')
app_pkg = 'kr.co.belbemex.player'
main_aars = sorted(os.listdir(os.path.join(target, 'aars/main')))
test_aars = sorted(a for a in os.listdir(os.path.join(target, 'aars/all')) if a not in main_aars)
unpacked = os.path.join(target, 'aar')


def unpack(aar_dir, name, classes_out):
    out = os.path.join(unpacked, name[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(os.path.join(target, 'aars', aar_dir, name)) as z:
            z.extractall(out)
        for root, _, files in os.walk(os.path.join(out, 'res')):
            for f in files:
                if f.endswith('.xml'):
                    patch(os.path.join(root, f), os.path.basename(root).startswith('layout'))
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_out, [n for n in z.namelist() if not n.startswith('META-INF/')])
    return out


def patch(path, layout):
    """Debian's aapt 1 refuses what aapt2 takes: rewrite those spots in the unpacked copy."""
    with open(path, encoding='utf-8') as f:
        text = f.read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
    new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
    if layout:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)


classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
os.makedirs(classes, exist_ok=True)
os.makedirs(test_classes, exist_ok=True)
libs = [unpack('main', a, classes) for a in main_aars]
for a in test_aars:
    unpack('all', a, test_classes)

gen = os.path.join(target, 'generated-sources/r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
       '-S', os.path.join(base, 'src/main/res')]
for lib in libs:
    if os.path.isdir(os.path.join(lib, 'res')):
        cmd += ['-S', os.path.join(lib, 'res')]
cmd += ['-I', framework, '-J', gen, '--output-text-symbols', target, '-F', os.path.join(target, 'app.ap_')]
subprocess.run(cmd, check=True)


def symbols(path):
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


app = symbols(os.path.join(target, 'R.txt'))
for lib in libs:
    r_txt = os.path.join(lib, 'R.txt')
    if not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
        continue
    with open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8') as f:
        pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
    if pkg == app_pkg:
        continue
    by_class = {}
    for (cls, name) in symbols(r_txt):
        if (cls, name) in app:
            by_class.setdefault(cls, []).append(name)
    out_dir = os.path.join(gen, *pkg.split('.'))
    os.makedirs(out_dir, exist_ok=True)
    with open(os.path.join(out_dir, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for cls in sorted(by_class):
            f.write('  public static final class %s {\n' % cls)
            for name in sorted(by_class[cls]):
                kind, value = app[(cls, name)]
                f.write('    public static %s %s = %s;\n' % (kind, name, value.replace('{', 'new int[]{') if kind == 'int[]' else value))
            f.write('  }\n')
        f.write('}\n')

config = os.path.join(test_classes, 'com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
        os.path.join(base, 'src/main/AndroidManifest.xml'), os.path.join(target, 'app.ap_'), app_pkg))
