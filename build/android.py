#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Puts the classes of every AAR that Maven copied to target/aars on the class path, makes R for the
app and for each library with resources with Debian's aapt v1 against framework-res.apk (API 29),
and writes the resources package and test_config.properties that Robolectric loads. It also
compiles the native library stand-in that the app loads (stubs/native) for the test JVM.
aapt v1 can't read some newer constructs of the AARs' resources; those are rewritten in the
unpacked copies only, never in src/main/res.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.cytaza.globalspeed'


def unzip_classes(aar, unpacked, classes_dir):
    with zipfile.ZipFile(aar) as z:
        z.extractall(unpacked)
    for jar in [os.path.join(unpacked, 'classes.jar')] + glob.glob(os.path.join(unpacked, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if not name.startswith('META-INF/') and not name.endswith('/'):
                        z.extract(name, classes_dir)


def rewrite_res(res):
    """The rewrites aapt v1 on API 29 needs; each fixes one error it gives otherwise."""
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)', os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    macros = {}
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    for f in files:
        text = open(f, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for name, value in macros.items():
            new = new.replace('@macro/' + name + '"', value + '"').replace('>@macro/' + name + '<', '>' + value + '<')
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'(<attr[^>]*name="android:[^"]+")\s*format="[^"]*"', r'\1', new)
            new = re.sub(r'(<attr)\s*format="[^"]*"(\s*name="android:[^"]+")', r'\1\2', new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = re.sub(r'<item name="android:lStar">[^<]*</item>', '', new)
        else:
            new = new.replace('"@id/', '"@+id/')
            new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def main():
    classes, test_classes = os.path.join(TARGET, 'classes'), os.path.join(TARGET, 'test-classes')
    unpack_root = os.path.join(TARGET, 'aar')
    shutil.rmtree(unpack_root, ignore_errors=True)
    main_aars = sorted(glob.glob(os.path.join(TARGET, 'aars', 'main', '*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(TARGET, 'aars', 'test', '*.aar')))
                 if os.path.basename(a) not in main_names]
    res_dirs, packages = [], []
    for aar in main_aars:
        unpacked = os.path.join(unpack_root, os.path.basename(aar)[:-4])
        unzip_classes(aar, unpacked, classes)
        res = os.path.join(unpacked, 'res')
        rtxt = os.path.join(unpacked, 'R.txt')
        if os.path.isdir(res) and os.listdir(res):
            rewrite_res(res)
            res_dirs.append(res)
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(unpacked, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    for aar in test_aars:
        unzip_classes(aar, os.path.join(unpack_root, 'test', os.path.basename(aar)[:-4]), test_classes)

    lstar = os.path.join(unpack_root, 'lstar', 'res', 'values')
    os.makedirs(lstar)
    with open(os.path.join(lstar, 'lstar.xml'), 'w') as f:
        f.write('<resources><attr name="android_lStar" format="float"/></resources>\n')
    res_dirs.append(os.path.dirname(lstar))

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', apk]
    extra = [p for p in dict.fromkeys(packages) if p != PACKAGE]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    native = os.path.join(TARGET, 'native')
    os.makedirs(native, exist_ok=True)
    subprocess.run(['gcc', '-shared', '-fPIC', '-o', os.path.join(native, 'libmsaoaidsec.so'),
                    'stubs/native/msaoaidsec.c'], check=True)

    config_dir = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.abspath(apk))
        f.write('android_custom_package=%s\n' % PACKAGE)


if __name__ == '__main__':
    main()
