// Shared by the pages: shows what a call answered.
function show(text) { document.getElementById('out').textContent = text; }
// The app tells the main screen's pages its theme and language.
function nightMode(dark) { document.body.className = dark ? 'dark' : ''; }
function language(lang) { show('language: ' + lang); }
