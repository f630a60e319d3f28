{"views":[
{"name":"usrTitle","type":"klant.hardeman.nl.utitlebar","left":"0","top":"0","width":"100%x","height":"45dip","text":""},
{"name":"txtOms","type":"EditText","left":"5dip","top":"50dip","width":"100%x-10dip","height":"45dip","text":"","textSize":16,"hint":"omschrijving, code of scancode"},
{"name":"cmbGroep","type":"Spinner","left":"5dip","top":"100dip","width":"100%x-10dip","height":"45dip"},
{"name":"lblStelling","type":"Label","left":"5dip","top":"150dip","width":"25%x-5dip","height":"45dip","text":"Stelling"},
{"name":"cmbRuimte","type":"Spinner","left":"25%x+5dip","top":"150dip","width":"35%x-5dip","height":"45dip"},
{"name":"cmbStelling","type":"Spinner","left":"60%x+5dip","top":"150dip","width":"40%x-10dip","height":"45dip"},
{"name":"usrButtonsZoeken","type":"klant.hardeman.nl.ubuttons","left":"0","top":"200dip","width":"100%x","height":"50dip"},
{"name":"CustomListView1","type":"b4a.example3.customlistview","left":"0","top":"255dip","width":"100%x","height":"100%y-310dip"},
{"name":"usrButtons","type":"klant.hardeman.nl.ubuttons","left":"0","top":"100%y-50dip","width":"100%x","height":"50dip"}
]}
