{"views":[
{"name":"usrTitle","type":"klant.hardeman.nl.utitlebar","left":"0","top":"0","width":"100%x","height":"45dip","text":""},
{"name":"txtZoek","type":"EditText","left":"5dip","top":"50dip","width":"65%x-10dip","height":"45dip","text":"","hint":"Naam of klantcode"},
{"name":"cmdZoeken","type":"Button","left":"65%x","top":"50dip","width":"35%x-5dip","height":"45dip","text":"zoek","tag":"zoek"},
{"name":"CustomListView1","type":"b4a.example3.customlistview","left":"0","top":"100dip","width":"100%x","height":"100%y-150dip"},
{"name":"usrButtons","type":"klant.hardeman.nl.ubuttons","left":"0","top":"100%y-50dip","width":"100%x","height":"50dip"}
]}
