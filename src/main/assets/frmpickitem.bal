{"views":[
{"name":"usrTitle","type":"klant.hardeman.nl.utitlebar","left":"0","top":"0","width":"100%x","height":"45dip","text":""},
{"name":"lblCode","type":"Label","left":"5dip","top":"50dip","width":"100%x-10dip","height":"30dip","text":"","textSize":18},
{"name":"lblOmschrijving","type":"Label","left":"5dip","top":"85dip","width":"100%x-10dip","height":"60dip","text":"","textSize":16},
{"name":"usrButtons","type":"klant.hardeman.nl.ubuttons","left":"0","top":"100%y-50dip","width":"100%x","height":"50dip"}
]}
